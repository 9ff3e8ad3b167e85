// Stand-in for CameraX DefaultSurfaceProcessor snapshot request.
package effects;

public class FrameRequest {
}
