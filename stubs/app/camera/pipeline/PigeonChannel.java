// Stand-in for the Pigeon-generated BasicMessageChannel of camera_android_camerax (name, codec, handler).
package app.camera.pipeline;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

public class PigeonChannel extends BasicMessageChannel<Object> {
    /**
     * taskQueue, flags and strict are ignored, unlike Flutter's task-queue constructor.
     */
    public PigeonChannel(BinaryMessenger messenger, String name, MessageCodec<?> codec, Object taskQueue, int flags, boolean strict) {
        super(messenger, name, (MessageCodec<Object>) codec);
    }

    public void setHandler(BasicMessageChannel.MessageHandler<Object> handler) {
        setMessageHandler(handler);
    }
}
