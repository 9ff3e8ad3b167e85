// Stand-in for CameraX camera2 DeviceQuirks (the device's quirks).
package q;

public final class b_2 {
    public static final j0.a2_2 a = new j0.a2_2();

    private b_2() {
    }

    public static j0.a2_2 a() {
        return a;
    }
}
