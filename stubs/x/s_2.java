// Stand-in for camera-pipe extension capture session factory
package x;

import androidx.camera.camera2.pipe.CameraGraph;

public class s_2 {
    public final z.l_2 threads;
    public final CameraGraph.Config config;
    public final a0.m0_2 state;

    public s_2(z.l_2 threads, CameraGraph.Config config, a0.m0_2 state) {
        this.threads = threads;
        this.config = config;
        this.state = state;
    }
}
