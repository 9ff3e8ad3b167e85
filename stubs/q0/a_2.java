// Stand-in for CameraX core DeviceQuirks (the device's quirks).
package q0;

public final class a_2 {
    public static final j0.a2_2 a = new j0.a2_2();

    private a_2() {
    }
}
