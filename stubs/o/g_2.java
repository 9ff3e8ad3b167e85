// Stand-in for camera-pipe-integration CameraInfoAdapter
package o;

import androidx.camera.camera2.pipe.integration.impl.CameraProperties;

/**
 * This stub only stores its arguments, while the library's CameraInfoAdapter implements
 * CameraInfoInternal and answers camera queries, which this stub lacks.
 */
public class g_2 {
    public final CameraProperties cameraProperties;
    public final m2.a_2 config;
    public final o.l_2 callbacks;
    public final o.d controls;
    public final t.f_2 captureTracker;
    public final camerax.o1_2 focusMeteringControl;
    public final q.a_2 quirks;
    public final j0.a1_2 profiles;
    public final p.j_2 streamConfig;
    public final u.d metadataHolder;
    public final i7.a_2 graphCallback;

    public g_2(CameraProperties cameraProperties, m2.a_2 config, o.l_2 callbacks, o.d controls, t.f_2 captureTracker, camerax.o1_2 focusMeteringControl, q.a_2 quirks, j0.a1_2 profiles, p.j_2 streamConfig, u.d metadataHolder, i7.a_2 graphCallback) {
        this.cameraProperties = cameraProperties;
        this.config = config;
        this.callbacks = callbacks;
        this.controls = controls;
        this.captureTracker = captureTracker;
        this.focusMeteringControl = focusMeteringControl;
        this.quirks = quirks;
        this.profiles = profiles;
        this.streamConfig = streamConfig;
        this.metadataHolder = metadataHolder;
        this.graphCallback = graphCallback;
    }
}
