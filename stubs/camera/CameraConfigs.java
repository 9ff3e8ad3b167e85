// Stand-in for CameraX's CameraConfigs (the default camera config).
package camera;

public final class CameraConfigs {
    public static final CameraConfig DEFAULT = new CameraConfig();
}
