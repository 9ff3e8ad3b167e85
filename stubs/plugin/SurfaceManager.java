// Stand-in for CameraX's CameraDeviceSurfaceManager.
package plugin;

public interface SurfaceManager {
}
