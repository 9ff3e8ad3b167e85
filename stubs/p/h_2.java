// Stand-in for a camera-pipe-integration control holding the combined request listener (b).
package p;

import androidx.camera.camera2.pipe.integration.impl.CameraProperties;

public class h_2 {
    public final CameraProperties a;
    public final camerax.v0_2 b;
    public final camerax.m3_2 c;

    public h_2(CameraProperties cameraProperties, camerax.m3_2 threads, camerax.v0_2 requestListener) {
        this.a = cameraProperties;
        this.b = requestListener;
        this.c = threads;
    }
}
