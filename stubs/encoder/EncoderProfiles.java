// Stand-in for CameraX's per-camera video encoder lookup (the encoder capabilities registered for a camera id).
package encoder;

import java.util.HashMap;
import java.util.Map;

public class EncoderProfiles {
    public static final Map<String, EncoderCapabilities> BY_CAMERA = new HashMap<>();

    public static EncoderCapabilities forCamera(String cameraId) {
        return BY_CAMERA.get(cameraId);
    }
}
