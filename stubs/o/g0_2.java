// Stand-in for camera-pipe's camera presence source: z the CameraManager, c records the latest camera list or failure.
package o;

import java.util.List;

public class g0_2 {
    public final Object z;
    public List<Object> cameras;
    public Throwable failure;

    public g0_2(Object cameraManager) {
        this.z = cameraManager;
    }

    public void c(List<Object> cameraList, Throwable error) {
        this.cameras = cameraList;
        this.failure = error;
    }
}
