// Stand-in for camera-pipe-integration camera state holder
package o;

import androidx.camera.camera2.pipe.integration.impl.CameraProperties;

public class q0_2 {
    public final CameraProperties cameraProperties;

    public q0_2(CameraProperties cameraProperties) {
        this.cameraProperties = cameraProperties;
    }
}
