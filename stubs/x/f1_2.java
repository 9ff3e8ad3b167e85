// Stand-in for camera-pipe's camera error listener: a records an error code for a camera.
package x;

import java.util.ArrayList;
import java.util.List;

public class f1_2 {
    public final List<Object[]> errors = new ArrayList<>();

    public void a(int code, String cameraId, boolean willRetry) {
        errors.add(new Object[]{code, cameraId, willRetry});
    }
}
