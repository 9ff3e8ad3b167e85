// Stand-in for CameraX's DynamicRange; no range here is 10-bit HDR.
package androidx.camera.core;

public class DynamicRange {
    public static final DynamicRange SDR = new DynamicRange();

    public boolean is10BitHdr() {
        return false;
    }
}
