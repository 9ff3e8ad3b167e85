// Stand-in for camera-pipe's CameraMetadata: the characteristics by key.
package androidx.camera.camera2.pipe;

import java.util.HashMap;
import java.util.Map;

public class CameraMetadata {
    public final Map<Object, Object> values = new HashMap<>();

    public Object get(Object key) {
        return values.get(key);
    }
}
