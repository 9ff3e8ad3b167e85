// Stand-in for CameraX camera-pipe's camera metadata lookup: the characteristics known per camera id.
package device;

import java.util.HashMap;
import java.util.Map;

public final class CameraDevices {
    public final Map<String, Object> characteristics = new HashMap<>();

    public static Object getCharacteristics(CameraDevices devices, String cameraId) {
        return devices.characteristics.get(cameraId);
    }
}
