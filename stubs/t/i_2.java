// Stand-in for camera-pipe-integration UseCaseCameraConfig (session setup helper)
package t;

import androidx.camera.camera2.pipe.CameraMetadata;

public class i_2 {
    public final t.f_2 captureTracker;
    public final camerax.v0_2 requestListener;
    public final m2.a_2 config;
    public final q.a_2 quirks;
    public final o.p0_2 stateAdapter;
    public final r.k_2 requestAdapter;
    public final CameraMetadata metadata;
    public final d0.c0_2 stateRegistry;
    public final i7.a_2 callback;

    public i_2(t.f_2 captureTracker, camerax.v0_2 requestListener, m2.a_2 config, q.a_2 quirks, o.p0_2 stateAdapter, r.k_2 requestAdapter, CameraMetadata metadata, d0.c0_2 stateRegistry, i7.a_2 callback) {
        this.captureTracker = captureTracker;
        this.requestListener = requestListener;
        this.config = config;
        this.quirks = quirks;
        this.stateAdapter = stateAdapter;
        this.requestAdapter = requestAdapter;
        this.metadata = metadata;
        this.stateRegistry = stateRegistry;
        this.callback = callback;
    }
}
