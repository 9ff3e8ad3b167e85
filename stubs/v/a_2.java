// Stand-in for camera-pipe-integration Camera2CameraControl options
package v;

public class a_2 {
    public final p.b_2 optionsSource;
    public final camerax.m3_2 threads;
    public final camerax.v0_2 requestListener;

    public a_2(p.b_2 optionsSource, camerax.m3_2 threads, camerax.v0_2 requestListener) {
        this.optionsSource = optionsSource;
        this.threads = threads;
        this.requestListener = requestListener;
    }
}
