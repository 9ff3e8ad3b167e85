// Stand-in for camera-pipe SurfaceGraph (f: its companion).
package a0;

import androidx.camera.camera2.pipe.CameraMetadata;

public class h_2 {
    public static final Object f = new Object();
    public final a0.y_2 processor;
    public final CameraMetadata metadata;
    public final a0.c0_2 surfaceMap;
    public final a0.d0_2 listeners;

    public h_2(a0.y_2 processor, CameraMetadata metadata, a0.c0_2 surfaceMap, a0.d0_2 listeners) {
        this.processor = processor;
        this.metadata = metadata;
        this.surfaceMap = surfaceMap;
        this.listeners = listeners;
    }
}
