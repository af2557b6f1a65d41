/*
 * Joins two strings with +, so concat("a", "b") is "ab".
 */
package strings;

public final class StringHelpers {
    /** Joins the two strings; a null one is written as "null". */
    public static String concat(String a, String b) {
        return a + b;
    }
}
