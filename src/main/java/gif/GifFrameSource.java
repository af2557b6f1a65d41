/*
 * Wraps the GIF's ByteBuffer in a nested Decoder without copying it, so decoder.data shares the
 * caller's position and limit.
 */
package gif;

import java.nio.ByteBuffer;

/** Gives the frames of a GIF from its bytes, which its decoder keeps. */
public final class GifFrameSource {
    public final Decoder decoder;

    public GifFrameSource(ByteBuffer data) {
        this.decoder = new Decoder(data);
    }

    public static final class Decoder {
        public final ByteBuffer data;

        Decoder(ByteBuffer data) {
            this.data = data;
        }
    }
}
