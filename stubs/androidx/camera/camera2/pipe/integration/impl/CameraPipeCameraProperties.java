// Stand-in for camera-pipe-integration's CameraPipeCameraProperties: a camera's config and metadata.
package androidx.camera.camera2.pipe.integration.impl;

import androidx.camera.camera2.pipe.CameraMetadata;

public class CameraPipeCameraProperties implements CameraProperties {
    public final m2.a_2 cameraConfig;
    public final CameraMetadata metadata;

    public CameraPipeCameraProperties(m2.a_2 cameraConfig, CameraMetadata metadata) {
        this.cameraConfig = cameraConfig;
        this.metadata = metadata;
    }

    @Override
    public CameraMetadata getMetadata() {
        return metadata;
    }
}
