// Stand-in for camera_android_camerax DeviceOrientationManager proxy API (its codec).
package app.util;

import io.flutter.plugin.common.MessageCodec;

public class DeviceOrientationApi {
    public CodecProvider codecProvider;

    public interface CodecProvider {
        MessageCodec<?> create();
    }
}
