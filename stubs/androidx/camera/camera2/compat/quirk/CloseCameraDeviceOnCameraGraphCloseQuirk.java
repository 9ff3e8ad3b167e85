// Stand-in for CameraX quirk CloseCameraDeviceOnCameraGraphCloseQuirk.
package androidx.camera.camera2.compat.quirk;

public class CloseCameraDeviceOnCameraGraphCloseQuirk {
}
