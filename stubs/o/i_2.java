// Stand-in for camera-pipe-integration UseCaseCamera (the camera of a use-case set)
package o;

import androidx.camera.core.impl.CameraInfoInternal;

/**
 * This is a plain field holder, while the library's UseCaseCamera is an interface.
 */
public class i_2 {
    public final m2.a_2 config;
    public final camerax.h3_2 useCaseManager;
    public final CameraInfoInternal cameraState;
    public final j0.b0_2 cameraInfo;
    public final camerax.m3_2 threads;
    public final o.l_2 callbacks;

    public i_2(m2.a_2 config, camerax.h3_2 useCaseManager, CameraInfoInternal cameraState, j0.b0_2 cameraInfo, camerax.m3_2 threads, o.l_2 callbacks) {
        this.config = config;
        this.useCaseManager = useCaseManager;
        this.cameraState = cameraState;
        this.cameraInfo = cameraInfo;
        this.threads = threads;
        this.callbacks = callbacks;
    }
}
