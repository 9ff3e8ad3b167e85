// Stand-in for the Flutter embedding's BinaryMessenger (io.flutter.plugin.common.BinaryMessenger).
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    // Sends a message to the Dart side of the channel; the callback gets its reply.
    void send(String channel, ByteBuffer message, BinaryReply callback);

    // Registers the handler for messages the Dart side sends on the channel; null removes it.
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }
}
