// Stand-in for CameraX camera2 TorchFlashRequiredFor3aUpdateQuirk
package androidx.camera.camera2.compat.quirk;

public class TorchFlashRequiredFor3aUpdateQuirk {
}
