/*
 * Equality that tolerates null: isEqual(null, null) is true, and isEqual(null, "x") is false.
 */
package util;

public final class ObjectHelpers {
    /** True when both are null, or when a equals b. */
    public static boolean isEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
