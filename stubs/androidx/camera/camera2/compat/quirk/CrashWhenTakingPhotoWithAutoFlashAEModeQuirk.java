// Stand-in for CameraX camera2 CrashWhenTakingPhotoWithAutoFlashAEModeQuirk
package androidx.camera.camera2.compat.quirk;

public class CrashWhenTakingPhotoWithAutoFlashAEModeQuirk {
}
