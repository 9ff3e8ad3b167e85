// Stand-in for camera-pipe's camera metadata provider: d gives the metadata of a camera.
package x;

import java.util.HashMap;
import java.util.Map;

public class g1_2 {
    public final Map<String, Object> metadata = new HashMap<>();

    public Object d(String cameraId) {
        return metadata.get(cameraId);
    }
}
