// Stand-in for CameraX SessionConfig surface-update listener.
package app.camera.pipeline;

public class PendingSurfaceUpdate {
}
