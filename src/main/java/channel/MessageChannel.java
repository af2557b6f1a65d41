/*
 * Binds a MessageHandler to a channel name on a messenger and translates between the messenger's
 * bytes and the handler's values.
 */
package channel;

import camera.MessageCodec;
import messenger.BinaryMessenger;

/** A named channel on a messenger, whose messages and replies the codec encodes. */
public final class MessageChannel {
    private final BinaryMessenger messenger;
    private final String name;
    private final MessageCodec codec;

    /** The task queue and the last argument are accepted as callers pass them, and not used. */
    public MessageChannel(BinaryMessenger messenger, String name, MessageCodec codec, Object taskQueue, int flags) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Registers the handler on the messenger under this channel's name; null removes it. */
    public void setHandler(MessageHandler handler) {
        if (handler == null) {
            this.messenger.setMessageHandler(this.name, null);
            return;
        }
        // The handler sees only decoded values, and each value it replies with is encoded by the
        // same codec before it reaches the messenger's reply. A value the codec rejects throws
        // inside the handler's reply call.
        this.messenger.setMessageHandler(this.name, (message, reply) ->
                handler.onMessage(this.codec.decodeMessage(message), value -> reply.reply(this.codec.encodeMessage(value))));
    }

    public interface MessageHandler {
        void onMessage(Object message, Reply reply);
    }

    public interface Reply {
        void reply(Object value);
    }
}
