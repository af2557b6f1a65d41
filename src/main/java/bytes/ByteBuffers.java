/*
 * Writes a ByteBuffer's bytes to a file through a FileChannel.
 */
package bytes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class ByteBuffers {
    /** Writes the buffer's bytes from its start to its limit to the file, replacing its content. */
    public static void writeToFile(ByteBuffer buffer, File file) throws IOException {
        // Writing starts at index 0 whatever the current position, and the position ends at the
        // limit.
        buffer.rewind();
        try (FileChannel channel = new FileOutputStream(file).getChannel()) {
            // A single write may take fewer bytes than remain, so it repeats until none are left.
            while (buffer.hasRemaining()) {
                channel.write(buffer);
            }
        }
    }
}
