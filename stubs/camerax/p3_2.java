// Stand-in for camera-pipe-integration ZoomControl
package camerax;

public class p3_2 {
    public final p.l_2 zoomCompat;

    public p3_2(p.l_2 zoomCompat) {
        this.zoomCompat = zoomCompat;
    }
}
