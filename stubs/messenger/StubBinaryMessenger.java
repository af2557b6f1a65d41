package messenger;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host engine's messenger, which is not rebuilt here: it keeps each channel's
 * handler and delivers a sent message to it, as the engine would from the other side.
 */
public final class StubBinaryMessenger implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            this.handlers.remove(channel);
        } else {
            this.handlers.put(channel, handler);
        }
    }

    /** Delivers the message to the channel's handler; a channel with no handler replies null. */
    public void send(String channel, ByteBuffer message, BinaryReply reply) {
        BinaryMessageHandler handler = this.handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
        } else {
            handler.onMessage(message, reply);
        }
    }
}
