package errors;

/** Thrown for a value that a switch does not cover. */
public final class UnsupportedValueException extends RuntimeException {
}
