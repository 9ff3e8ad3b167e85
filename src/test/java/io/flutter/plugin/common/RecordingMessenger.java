package io.flutter.plugin.common;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/** A messenger that only keeps the handlers set on it, by channel name. */
public final class RecordingMessenger implements BinaryMessenger {
    public final Map<String, Object> handlers = new HashMap<>();

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }
}
