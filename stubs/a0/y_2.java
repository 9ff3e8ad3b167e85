// Stand-in for camera-pipe GraphProcessor
package a0;

import androidx.camera.camera2.pipe.CameraGraph;

public class y_2 {
    public final z.l_2 threads;
    public final CameraGraph graph;
    public final CameraGraph.Config config;
    public final a0.d0_2 listeners;
    public final java.util.List requestListeners;
    public final jobs.i1_2 cameraInfo;

    public y_2(z.l_2 threads, CameraGraph graph, CameraGraph.Config config, a0.d0_2 listeners, java.util.List requestListeners, jobs.i1_2 cameraInfo) {
        this.threads = threads;
        this.graph = graph;
        this.config = config;
        this.listeners = listeners;
        this.requestListeners = requestListeners;
        this.cameraInfo = cameraInfo;
    }
}
