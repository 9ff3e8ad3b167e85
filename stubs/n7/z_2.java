// Stand-in for a camera_android_camerax Pigeon registrar call (q: the instance identifier).
package n7;

public class z_2 {
    public final long q;

    public z_2(long identifier) {
        this.q = identifier;
    }
}
