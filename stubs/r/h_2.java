// Stand-in for camera-pipe-integration OutputSizesCorrector
package r;

import androidx.camera.camera2.pipe.CameraMetadata;

public class h_2 {
    public final CameraMetadata metadata;

    public h_2(CameraMetadata metadata) {
        this.metadata = metadata;
    }
}
