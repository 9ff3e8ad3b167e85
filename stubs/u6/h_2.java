// Stand-in for camera-pipe controller factory (q: the camera scope it builds in).
package u6;

public class h_2 {
    public final Object q;

    public h_2(Object cameraScope) {
        this.q = cameraScope;
    }
}
