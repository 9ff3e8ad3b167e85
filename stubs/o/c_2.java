// Stand-in for camera-pipe-integration CameraControlAdapter
package o;

import androidx.camera.camera2.pipe.integration.impl.CameraProperties;

/**
 * This stub only stores its arguments, while the library's CameraControlAdapter implements
 * CameraControlInternal and its control methods, which this stub lacks.
 */
public class c_2 {
    public final CameraProperties cameraProperties;
    public final camerax.e1_2 evCompControl;
    public final camerax.k1_2 flashControl;
    public final camerax.o1_2 focusMeteringControl;
    public final camerax.f2_2 captureControl;
    public final camerax.i2_2 torchControl;
    public final camerax.s1_2 requestControl;
    public final camerax.p3_2 zoomControl;
    public final o.p0_2 stateAdapter;
    public final v.a_2 optionsControl;
    public final camerax.h3_2 useCaseManager;
    public final camerax.m3_2 threads;
    public final camerax.n3_2 extraControl;

    public c_2(CameraProperties cameraProperties, camerax.e1_2 evCompControl, camerax.k1_2 flashControl, camerax.o1_2 focusMeteringControl, camerax.f2_2 captureControl, camerax.i2_2 torchControl, camerax.s1_2 requestControl, camerax.p3_2 zoomControl, o.p0_2 stateAdapter, v.a_2 optionsControl, camerax.h3_2 useCaseManager, camerax.m3_2 threads, camerax.n3_2 extraControl) {
        this.cameraProperties = cameraProperties;
        this.evCompControl = evCompControl;
        this.flashControl = flashControl;
        this.focusMeteringControl = focusMeteringControl;
        this.captureControl = captureControl;
        this.torchControl = torchControl;
        this.requestControl = requestControl;
        this.zoomControl = zoomControl;
        this.stateAdapter = stateAdapter;
        this.optionsControl = optionsControl;
        this.useCaseManager = useCaseManager;
        this.threads = threads;
        this.extraControl = extraControl;
    }
}
