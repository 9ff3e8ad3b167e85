// Stands in for CameraX UseCase (field p its attached session config; method p merges its config for a camera from the extended and default configs); GenericDispatcher's kind-22 constructor also receives one (not kept).
package d0;

import androidx.camera.core.impl.CameraInfoInternal;

public class k2_2 {
    public j0.h2_2 p;

    public j0.w2_2 p(CameraInfoInternal cameraInfo, Object extendedConfig, Object defaultConfig) {
        return new j0.w2_2(this, cameraInfo, extendedConfig, defaultConfig);
    }
}
