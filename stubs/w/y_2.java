// Stand-in for camera-pipe CameraPipe (b: the CameraManager its backend reads).
package w;

public class y_2 {
    public final Object cameraManager;

    public y_2(Object cameraManager) {
        this.cameraManager = cameraManager;
    }

    public Object b() {
        return cameraManager;
    }
}
