// Stand-in for camera-pipe Camera2CameraController; c awaits its closure, which is at once here (no device runs).
package x;

import kotlinx.coroutines.CoroutineScope;
import androidx.camera.camera2.pipe.CameraGraph;

public class m0_2 {
    public final CoroutineScope scope;
    public final z.l_2 threads;
    public final w.o1_2 status;
    public final CameraGraph.Config config;
    public final a0.y_2 processor;
    public final a0.n0_2 listener;
    public final x.s0_2 opener;
    public final x.f2_2 sessionFactory;
    public final d1.j_2 sessionSetup;
    public final jobs.i3_2 surfaceTracker;
    public final w.e0_2 backend;
    public final jobs.i1_2 cameraInfo;
    public final z.k_2 timeSource;
    public final CameraGraph graph;
    public final x.d0_2 deviceManager;
    public final a0.m0_2 state;
    public final jobs.n2_2 errors;

    public m0_2(CoroutineScope scope, z.l_2 threads, w.o1_2 status, CameraGraph.Config config, a0.y_2 processor, a0.n0_2 listener, x.s0_2 opener, x.f2_2 sessionFactory, d1.j_2 sessionSetup, jobs.i3_2 surfaceTracker, w.e0_2 backend, jobs.i1_2 cameraInfo, z.k_2 timeSource, CameraGraph graph, x.d0_2 deviceManager, a0.m0_2 state, jobs.n2_2 errors) {
        this.scope = scope;
        this.threads = threads;
        this.status = status;
        this.config = config;
        this.processor = processor;
        this.listener = listener;
        this.opener = opener;
        this.sessionFactory = sessionFactory;
        this.sessionSetup = sessionSetup;
        this.surfaceTracker = surfaceTracker;
        this.backend = backend;
        this.cameraInfo = cameraInfo;
        this.timeSource = timeSource;
        this.graph = graph;
        this.deviceManager = deviceManager;
        this.state = state;
        this.errors = errors;
    }

    public Object c(Object continuation) {
        // Returns TRUE at once and ignores the continuation, so it never suspends, whereas the
        // library controller waits for its camera to close.
        return Boolean.TRUE;
    }
}
