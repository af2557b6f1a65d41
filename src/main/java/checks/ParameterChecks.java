/*
 * Throws a null check's error with the parameter's name in the message.
 */
package checks;

public final class ParameterChecks {
    /** Throws NullPointerException naming the parameter when value is null. */
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter " + name + " must not be null");
        }
    }
}
