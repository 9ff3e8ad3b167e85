// Stand-in for camera_android_camerax Recorder proxy API (its codec).
package app.util;

public class RecorderApi {
    public DeviceOrientationApi.CodecProvider codecProvider;
}
