// Stand-in for CameraX quirk SmallDisplaySizeQuirk.
package androidx.camera.camera2.compat.quirk;

public class SmallDisplaySizeQuirk {
}
