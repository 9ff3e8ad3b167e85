// Stand-in for a camera-pipe camera availability callback (the monitor's listener).
package jobs;

import android.hardware.camera2.CameraManager;

public class AvailabilityListener extends CameraManager.AvailabilityCallback {
}
