// Stand-in for the camera plugin's Pigeon API object of the CameraControl and ProcessCameraProvider channels: its codec source.
package camerax;

import io.flutter.plugin.common.MessageCodec;

import java.util.function.Supplier;

public class MessageOptions {
    public final Supplier<MessageCodec<Object>> codecProvider;

    public MessageOptions(Supplier<MessageCodec<Object>> codecProvider) {
        this.codecProvider = codecProvider;
    }
}
