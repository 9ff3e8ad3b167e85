// Stand-in for camera-pipe-integration TorchControl
package camerax;

import androidx.camera.camera2.pipe.integration.impl.CameraProperties;

/**
 * This stub only holds its inputs and offers none of TorchControl's torch-setting calls.
 */
public class i2_2 {
    public final CameraProperties cameraProperties;
    public final camerax.z1 state3AControl;
    public final camerax.m3_2 threads;

    public i2_2(CameraProperties cameraProperties, camerax.z1 state3AControl, camerax.m3_2 threads) {
        this.cameraProperties = cameraProperties;
        this.state3AControl = state3AControl;
        this.threads = threads;
    }
}
