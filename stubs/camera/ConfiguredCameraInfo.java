// Stand-in for CameraX's AdapterCameraInfo: a camera's info together with the config it is used with.
package camera;

public final class ConfiguredCameraInfo {
    public final CameraInfo info;
    public final CameraConfig config;

    public ConfiguredCameraInfo(CameraInfo info, CameraConfig config) {
        this.info = info;
        this.config = config;
    }
}
