// Stand-in for camera-pipe camera metadata lookup (b reads a camera's characteristics from the CameraManager).
package b0;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

public class b_2 {
    public static Object b(Object cameraManager, String cameraId) throws w.g0_2 {
        try {
            return new x.q0_2(((CameraManager) cameraManager).getCameraCharacteristics(cameraId));
        } catch (CameraAccessException e) {
            throw new w.g0_2("Failed to read metadata of camera " + cameraId, e);
        }
    }
}
