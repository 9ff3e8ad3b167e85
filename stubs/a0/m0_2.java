// Stand-in for camera-pipe GraphState3A / graph state (u: its state flow).
package a0;

import androidx.camera.camera2.pipe.CameraMetadata;
import androidx.camera.camera2.pipe.CameraGraph;

public class m0_2 {
    public static final Object y = new Object();
    public final CameraMetadata metadata;
    public final CameraGraph.Config config;
    public final a1.s1_2 listener;
    public final n7.h_2 dispatchers;
    public final z7.f_2 u = new z7.f_2();

    public m0_2(CameraMetadata metadata, CameraGraph.Config config, a1.s1_2 listener, n7.h_2 dispatchers) {
        this.metadata = metadata;
        this.config = config;
        this.listener = listener;
        this.dispatchers = dispatchers;
    }
}
