// Stand-in for CameraX's CaptureConfig (e: its tag bundle).
package j0;

public class q0_2 {
    public final r2_2 e;

    public q0_2(r2_2 tags) {
        this.e = tags;
    }
}
