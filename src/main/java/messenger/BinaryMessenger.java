/*
 * Passes raw ByteBuffer messages by channel name. A handler answers through the BinaryReply it is
 * given, with bytes such as those that channel.MessageChannel encodes.
 */
package messenger;

import java.nio.ByteBuffer;

/** Carries binary messages between this side and the host engine, by channel name. */
public interface BinaryMessenger {
    /** Sets the handler of the channel's messages; a null handler removes it. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }
}
