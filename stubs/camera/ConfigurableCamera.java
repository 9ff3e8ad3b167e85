// Stand-in for the CameraX camera part that takes an extended camera config.
package camera;

public interface ConfigurableCamera {
    void setConfig(CameraConfig config);
}
