// Stand-in for camera-pipe-integration FocusMeteringControl
package camerax;

import androidx.camera.camera2.pipe.integration.impl.CameraProperties;

/**
 * This stub only holds its inputs and offers none of FocusMeteringControl's focus and metering
 * calls.
 */
public class o1_2 {
    public final CameraProperties cameraProperties;
    public final r.a_2 regionCorrection;
    public final camerax.z1 state3AControl;
    public final camerax.m3_2 threads;
    public final p.l_2 zoomCompat;

    public o1_2(CameraProperties cameraProperties, r.a_2 regionCorrection, camerax.z1 state3AControl, camerax.m3_2 threads, p.l_2 zoomCompat) {
        this.cameraProperties = cameraProperties;
        this.regionCorrection = regionCorrection;
        this.state3AControl = state3AControl;
        this.threads = threads;
        this.zoomCompat = zoomCompat;
    }
}
