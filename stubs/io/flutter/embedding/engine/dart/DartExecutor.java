// Stand-in for the Flutter engine's DartExecutor: the engine's binary messenger, with the Dart side played by the caller.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DartExecutor implements BinaryMessenger {
    // Handlers of the app side, keyed by channel
    private final Map<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();
    // Listeners of the Dart side, keyed by channel
    private final Map<String, BinaryMessageHandler> dartHandlers = new ConcurrentHashMap<>();

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        deliver(dartHandlers.get(channel), message, callback);
    }

    // A message from the Dart side: handed to the handler registered for its channel, whose reply
    // goes back to the caller (an empty reply when no handler is registered or the handler throws).
    public void handleMessageFromDart(String channel, ByteBuffer message, BinaryReply reply) {
        deliver(handlers.get(channel), message, reply);
    }

    // The Dart side listens on a channel for messages the app sends.
    public void setDartMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            dartHandlers.remove(channel);
        } else {
            dartHandlers.put(channel, handler);
        }
    }

    private static void deliver(BinaryMessageHandler handler, ByteBuffer message, BinaryReply reply) {
        BinaryReply target = reply != null ? reply : r -> { };
        if (handler == null) {
            target.reply(null);
            return;
        }
        if (message != null) {
            message.rewind();
        }
        try {
            handler.onMessage(message, target);
        } catch (RuntimeException e) {
            target.reply(null);
        }
    }
}
