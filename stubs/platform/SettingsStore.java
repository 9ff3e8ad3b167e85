// Stand-in for camera2 capture session state holding the session's capture callback.
package platform;

import android.hardware.camera2.CameraCaptureSession;

public class SettingsStore {
    public CameraCaptureSession.CaptureCallback callback;
}
