// Stand-in for camera-pipe-integration FlashControl
package camerax;

import androidx.camera.camera2.pipe.integration.impl.CameraProperties;

/**
 * This stub only holds its inputs and offers none of FlashControl's flash-setting calls.
 */
public class k1_2 {
    public final CameraProperties cameraProperties;
    public final camerax.z1 state3AControl;
    public final camerax.m3_2 threads;
    public final camerax.i2_2 torchControl;
    public final r.a_2 torchMode;

    public k1_2(CameraProperties cameraProperties, camerax.z1 state3AControl, camerax.m3_2 threads, camerax.i2_2 torchControl, r.a_2 torchMode) {
        this.cameraProperties = cameraProperties;
        this.state3AControl = state3AControl;
        this.threads = threads;
        this.torchControl = torchControl;
        this.torchMode = torchMode;
    }
}
