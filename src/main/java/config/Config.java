/*
 * A static setting that stays 0 until Initializer.initialize writes it.
 */
package config;

/** The library's settings, set by startup.Initializer. */
public final class Config {
    /** Added to an action's ordinal to give its request code. */
    public static int requestCodeOffset;

    private Config() {
    }
}
