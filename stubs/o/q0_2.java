// Stand-in for camera-pipe-integration camera state holder
package o;

public class q0_2 {
    public final t.k_2 cameraProperties;

    public q0_2(t.k_2 cameraProperties) {
        this.cameraProperties = cameraProperties;
    }
}
