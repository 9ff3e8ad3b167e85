// Stand-in for CameraX CameraCaptureCallback (a capture callback that can be combined).
package camera;

public interface SurfaceListener {
}
