// Stand-in for CameraX quirk LargeJpegImageQuirk (the listed Samsung models; no other device is affected here).
package androidx.camera.core.internal.compat.quirk;

import java.util.Set;

public class LargeJpegImageQuirk {
    public static final Set<String> a = Set.of("SM-A520F", "SM-A520L", "SM-A520K", "SM-A520S", "SM-A520W");

    public static boolean e() {
        return false;
    }
}
