// Stand-in for camera-pipe CameraMetadata: the characteristics by key.
package w;

import java.util.HashMap;
import java.util.Map;

public class s_2 {
    public final Map<Object, Object> values = new HashMap<>();

    public Object get(Object key) {
        return values.get(key);
    }
}
