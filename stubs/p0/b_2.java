// Stand-in for CameraX's image-info holder of a settable image.
package p0;

public class b_2 {
    public final x0.h_2 a;

    public b_2(x0.h_2 info) {
        this.a = info;
    }
}
