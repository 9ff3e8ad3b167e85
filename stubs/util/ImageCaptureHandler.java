// Stand-in for the camera plugin's Pigeon handlers of the ImageCapture channels, kind = the channel; the plugin's API is not bundled.
package util;

import io.flutter.plugin.common.BasicMessageChannel;

public final class ImageCaptureHandler implements BasicMessageChannel.MessageHandler<Object> {
    public final ImageCaptureApi api;
    public final int kind;

    public ImageCaptureHandler(ImageCaptureApi api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
        throw new UnsupportedOperationException("camera plugin ImageCapture call " + kind + " is not bundled");
    }
}
