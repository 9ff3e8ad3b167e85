// Stands in for CameraX UseCaseConfig: its option keys (w: surface occupancy priority, I: capture type) and a merged config of a use case.
package j0;

import androidx.camera.core.impl.CameraInfoInternal;

public class w2_2 {
    public static final g_2 w = new g_2("surfaceOccupancyPriority");
    public static final g_2 I = new g_2("captureType");

    public final Object useCase;
    public final CameraInfoInternal cameraInfo;
    public final Object extendedConfig;
    public final Object defaultConfig;

    public w2_2(Object useCase, CameraInfoInternal cameraInfo, Object extendedConfig, Object defaultConfig) {
        this.useCase = useCase;
        this.cameraInfo = cameraInfo;
        this.extendedConfig = extendedConfig;
        this.defaultConfig = defaultConfig;
    }
}
