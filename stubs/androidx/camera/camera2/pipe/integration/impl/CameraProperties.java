// Stand-in for camera-pipe-integration's CameraProperties (its camera metadata).
package androidx.camera.camera2.pipe.integration.impl;

import androidx.camera.camera2.pipe.CameraMetadata;

public interface CameraProperties {
    CameraMetadata getMetadata();
}
