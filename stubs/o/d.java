// Stand-in for camera-pipe-integration control bundle
package o;

public class d {
    public final camerax.p3_2 zoomControl;
    public final camerax.e1_2 evCompControl;
    public final camerax.i2_2 torchControl;
    public final camerax.s1_2 requestControl;

    public d(camerax.p3_2 zoomControl, camerax.e1_2 evCompControl, camerax.i2_2 torchControl, camerax.s1_2 requestControl) {
        this.zoomControl = zoomControl;
        this.evCompControl = evCompControl;
        this.torchControl = torchControl;
        this.requestControl = requestControl;
    }
}
