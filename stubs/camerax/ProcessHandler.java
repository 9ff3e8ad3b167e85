// Stand-in for the camera plugin's Pigeon handlers of the ProcessCameraProvider channels, kind = the channel; the plugin's API is not bundled.
package camerax;

import io.flutter.plugin.common.BasicMessageChannel;

public final class ProcessHandler implements BasicMessageChannel.MessageHandler<Object> {
    public final MessageOptions api;
    public final int kind;

    public ProcessHandler(MessageOptions api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
        throw new UnsupportedOperationException("camera plugin ProcessCameraProvider call " + kind + " is not bundled");
    }
}
