// Stand-in for the camera plugin's Pigeon channel (app.camera.pipeline.PigeonChannel); the same class also carries CameraX's use-case adapter provider parts.
package pipeline;

import app.camera.pipeline.PigeonChannel;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

public final class MessageChannel extends PigeonChannel {
    // The CameraX use-case adapter provider's parts.
    public Object cameraRepository;
    public Object coordinator;
    public Object surfaceManager;
    public Object configFactory;

    public MessageChannel(BinaryMessenger messenger, String name, MessageCodec<?> codec, Object taskQueue, int flags, boolean strict) {
        super(messenger, name, codec, taskQueue, flags, strict);
    }
}
