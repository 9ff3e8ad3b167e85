// Stand-in for CameraX RotationProvider: a lock, b orientation listener, c listeners, d last rotation.
package d0;

import android.view.OrientationEventListener;
import java.util.HashMap;
import java.util.Map;

public class z1 {
    public final Object a = new Object();
    public final OrientationEventListener b;
    public final Map<Object, Object> c = new HashMap<>();
    public int d = -1;

    public z1(OrientationEventListener b) {
        this.b = b;
    }
}
