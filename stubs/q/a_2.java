// Stand-in for camera-pipe-integration CameraQuirks (a: the quirks of this camera).
package q;

import androidx.camera.camera2.pipe.CameraMetadata;

public class a_2 {
    public final CameraMetadata metadata;
    public final p.j_2 streamConfig;
    public final j0.a2_2 quirks = new j0.a2_2();

    public a_2(CameraMetadata metadata, p.j_2 streamConfig) {
        this.metadata = metadata;
        this.streamConfig = streamConfig;
    }

    public j0.a2_2 a() {
        return quirks;
    }
}
