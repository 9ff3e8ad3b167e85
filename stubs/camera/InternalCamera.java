// Stand-in for CameraX's CameraInternal.
package camera;

public interface InternalCamera extends ConfigurableCamera {
    CameraInfo getInfo();
}
