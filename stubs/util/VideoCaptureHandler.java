// Stand-in for the camera plugin's Pigeon handlers of the VideoCapture channels, kind = the channel; the plugin's API is not bundled.
package util;

import io.flutter.plugin.common.BasicMessageChannel;

public final class VideoCaptureHandler implements BasicMessageChannel.MessageHandler<Object> {
    public final VideoCaptureApi api;
    public final int kind;

    public VideoCaptureHandler(VideoCaptureApi api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
        throw new UnsupportedOperationException("camera plugin VideoCapture call " + kind + " is not bundled");
    }
}
