// Stand-in for CameraX camera2 AfRegionFlipHorizontallyQuirk
package androidx.camera.camera2.compat.quirk;

public class AfRegionFlipHorizontallyQuirk {
}
