// Stand-in for camera-pipe-integration UseCaseCameraRequestControl
package camerax;

import androidx.camera.camera2.pipe.CameraMetadata;

public class s1_2 {
    public final CameraMetadata metadata;
    public final camerax.z1 state3AControl;
    public final camerax.m3_2 threads;
    public final camerax.v0_2 requestListener;

    public s1_2(CameraMetadata metadata, camerax.z1 state3AControl, camerax.m3_2 threads, camerax.v0_2 requestListener) {
        this.metadata = metadata;
        this.state3AControl = state3AControl;
        this.threads = threads;
        this.requestListener = requestListener;
    }
}
