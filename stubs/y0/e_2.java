// Stand-in for the CameraDeviceSetupCompat provider: a the primary, b the secondary source (either may be null).
package y0;

public class e_2 {
    public final c_2 a;
    public final c_2 b;

    public e_2(c_2 primary, c_2 secondary) {
        this.a = primary;
        this.b = secondary;
    }
}
