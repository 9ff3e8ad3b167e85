// Stand-in for CameraX's CameraCoordinator.
package common;

public interface Coordinator {
}
