// Stand-in for camera-pipe-integration StillCaptureRequestControl
package camerax;

public class f2_2 {
    public final camerax.k1_2 flashControl;
    public final camerax.m3_2 threads;

    public f2_2(camerax.k1_2 flashControl, camerax.m3_2 threads) {
        this.flashControl = flashControl;
        this.threads = threads;
    }
}
