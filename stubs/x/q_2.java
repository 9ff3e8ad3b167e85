// Stand-in for camera-pipe capture session factory of a session kind
package x;

import androidx.camera.camera2.pipe.CameraGraph;

public class q_2 {
    public final z.l_2 threads;
    public final a0.m0_2 state;
    public final CameraGraph.Config config;
    public final int kind;

    public q_2(z.l_2 threads, a0.m0_2 state, CameraGraph.Config config, int kind) {
        this.threads = threads;
        this.state = state;
        this.config = config;
        this.kind = kind;
    }
}
