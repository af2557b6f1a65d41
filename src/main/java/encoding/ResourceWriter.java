/*
 * Chooses an encode strategy, then writes a held resource to a file.
 */
package encoding;

import java.io.File;

/** Writes a held resource to a file. */
public interface ResourceWriter {
    int getEncodeStrategy(EncodeOptions options);

    boolean encode(Object holder, File file, EncodeOptions options);
}
