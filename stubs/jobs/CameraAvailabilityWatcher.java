// Stand-in for a camera-pipe camera availability callback.
package jobs;

import android.hardware.camera2.CameraManager;

public class CameraAvailabilityWatcher extends CameraManager.AvailabilityCallback {
}
