// Stand-in for a camera_android_camerax DeviceOrientationManager channel handler (call index 0 to 4).
package app.util;

import io.flutter.plugin.common.BasicMessageChannel;

public class VideoSource implements BasicMessageChannel.MessageHandler<Object> {
    public final DeviceOrientationApi api;
    public final int index;

    public VideoSource(DeviceOrientationApi api, int index) {
        this.api = api;
        this.index = index;
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
        // Always replies null; Pigeon's handler calls the API.
        reply.reply(null);
    }
}
