// Stand-in for camera-pipe-integration StillCaptureRequestControl
package camerax;

public class f2_2 {
    public final camerax.k1_2 flashControl;
    public final camerax.m3_2 threads;
    /** Guards the queue of pending capture requests e. */
    public final d9.c_2 c = new d9.c_2(false);
    public final java.util.Queue<b2_2> e = new java.util.ArrayDeque<>();

    public f2_2(camerax.k1_2 flashControl, camerax.m3_2 threads) {
        this.flashControl = flashControl;
        this.threads = threads;
    }
}
