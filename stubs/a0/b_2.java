// Stand-in for camera-pipe CameraGraphImpl
package a0;

import kotlinx.coroutines.CoroutineScope;
import androidx.camera.camera2.pipe.CameraMetadata;
import androidx.camera.camera2.pipe.CameraGraph;

public class b_2 {
    public final CameraGraph.Config config;
    public final CameraMetadata metadata;
    public final a0.y_2 graphProcessor;
    public final a0.y_2 frameProcessor;
    public final a0.m0_2 state;
    public final a0.n0_2 listener;
    public final x.m0_2 controller;
    public final b0.n_2 frameDistributor;
    public final b0.m_2 frameTracker;
    public final x.a0_2 backends;
    public final CameraGraph graph;
    public final b0.c_2 frameCapture;
    public final b0.d frameReader;
    public final b0.v_2 frameBuffers;
    public final CoroutineScope scope;
    public final a0.h_2 surfaceGraph;

    /**
     * Only stores the parts it is given; unlike camera-pipe's CameraGraphImpl, it has no start,
     * stop or session methods.
     */
    public b_2(CameraGraph.Config config, CameraMetadata metadata, a0.y_2 graphProcessor, a0.y_2 frameProcessor, a0.m0_2 state, a0.n0_2 listener, x.m0_2 controller, b0.n_2 frameDistributor, b0.m_2 frameTracker, x.a0_2 backends, CameraGraph graph, b0.c_2 frameCapture, b0.d frameReader, b0.v_2 frameBuffers, CoroutineScope scope, a0.h_2 surfaceGraph) {
        this.config = config;
        this.metadata = metadata;
        this.graphProcessor = graphProcessor;
        this.frameProcessor = frameProcessor;
        this.state = state;
        this.listener = listener;
        this.controller = controller;
        this.frameDistributor = frameDistributor;
        this.frameTracker = frameTracker;
        this.backends = backends;
        this.graph = graph;
        this.frameCapture = frameCapture;
        this.frameReader = frameReader;
        this.frameBuffers = frameBuffers;
        this.scope = scope;
        this.surfaceGraph = surfaceGraph;
    }
}
