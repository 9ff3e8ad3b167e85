// Stand-in for CameraX camera2's StillCaptureFlashStopRepeatingQuirk (a device-quirk marker).
package androidx.camera.camera2.compat.quirk;

public class StillCaptureFlashStopRepeatingQuirk {
}
