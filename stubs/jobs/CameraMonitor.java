// Stand-in for the camera-pipe availability monitor (holds the CameraManager it listens on).
package jobs;

import android.hardware.camera2.CameraManager;

public class CameraMonitor {
    public final CameraManager cameraManager;

    public CameraMonitor(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }
}
