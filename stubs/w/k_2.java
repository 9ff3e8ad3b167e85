// Stand-in for camera-pipe CameraGraph.Config (a camera id, h session mode, k request listeners).
package w;

import java.util.Collection;

public class k_2 {
    public final String a;
    public final int h;
    public final Collection<Object> k;

    public k_2(String cameraId, int sessionMode, Collection<Object> listeners) {
        this.a = cameraId;
        this.h = sessionMode;
        this.k = listeners;
    }
}
