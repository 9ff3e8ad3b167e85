// Stand-in for camera-pipe standard capture session factory
package x;

import androidx.camera.camera2.pipe.CameraGraph;

public class l_2 {
    public final z.l_2 threads;
    public final CameraGraph.Config config;
    public final a0.m0_2 state;
    public final jobs.h1_2 interop;
    public final w.o1_2 status;

    public l_2(z.l_2 threads, CameraGraph.Config config, a0.m0_2 state, jobs.h1_2 interop, w.o1_2 status) {
        this.threads = threads;
        this.config = config;
        this.state = state;
        this.interop = interop;
        this.status = status;
    }
}
