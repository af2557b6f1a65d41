/*
 * Maps int-coded enum values 1..n to zero-based ordinals: value 3 has ordinal 2, values(3) is {1,
 * 2, 3}, and values(0) is empty.
 */
package enums;

/** The table of enum values that are kept as ints, numbered from 1. */
public final class ValueTable {
    public static int ordinal(int value) {
        return value - 1;
    }

    /** The values 1 to count, in order. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
