// Stand-in for CameraX's CameraRepository: the cameras by id.
package camera;

import java.util.HashMap;
import java.util.Map;

public final class CameraRepository {
    public final Map<String, InternalCamera> cameras = new HashMap<>();

    public InternalCamera getCamera(String cameraId) {
        return cameras.get(cameraId);
    }
}
