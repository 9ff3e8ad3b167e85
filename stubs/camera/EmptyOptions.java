// Stand-in for CameraX CameraCaptureCallbacks.NoOpCameraCaptureCallback.
package camera;

public class EmptyOptions implements SurfaceListener {
}
