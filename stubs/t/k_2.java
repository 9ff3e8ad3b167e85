// Stand-in for camera-pipe-integration CameraProperties (camera config and metadata).
package t;

import androidx.camera.camera2.pipe.CameraMetadata;

public class k_2 {
    public final m2.a_2 a;
    public final CameraMetadata b;

    public k_2(m2.a_2 config, CameraMetadata metadata) {
        this.a = config;
        this.b = metadata;
    }
}
