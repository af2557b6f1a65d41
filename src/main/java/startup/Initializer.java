/*
 * Writes the settings into Config and then marks the library ready. ensureInitialized throws until
 * initialize has run once.
 */
package startup;

import config.Config;

/** Starts the library; what reads its settings checks that this has run. */
public final class Initializer {
    private static volatile boolean initialized;

    public static void initialize(int requestCodeOffset) {
        Config.requestCodeOffset = requestCodeOffset;
        // The flag is set after the setting, so a thread that sees the volatile flag as true also
        // sees the offset.
        initialized = true;
    }

    public static void ensureInitialized() {
        if (!initialized) {
            throw new IllegalStateException("The library is not initialized: call Initializer.initialize first");
        }
    }
}
