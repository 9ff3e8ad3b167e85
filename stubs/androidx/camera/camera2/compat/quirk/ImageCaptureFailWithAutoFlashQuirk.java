// Stand-in for CameraX camera2 ImageCaptureFailWithAutoFlashQuirk
package androidx.camera.camera2.compat.quirk;

public class ImageCaptureFailWithAutoFlashQuirk {
}
