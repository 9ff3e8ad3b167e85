// Stand-in for the camera plugin's Pigeon channel (a Flutter BasicMessageChannel); the same class also carries CameraX's use-case adapter provider parts.
package pipeline;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

public final class MessageChannel extends BasicMessageChannel<Object> {
    // The CameraX use-case adapter provider's parts.
    public Object cameraRepository;
    public Object coordinator;
    public Object surfaceManager;
    public Object configFactory;

    // taskQueue, defaultsMask and marker are the generated constructor's defaults form; they change nothing here.
    public MessageChannel(BinaryMessenger messenger, String name, MessageCodec<Object> codec, Object taskQueue, int defaultsMask, boolean marker) {
        super(messenger, name, codec);
    }

    public void setHandler(MessageHandler<Object> handler) {
        setMessageHandler(handler);
    }
}
