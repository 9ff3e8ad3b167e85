// Stand-in for camera-pipe-integration CameraProperties (camera config and metadata).
package t;

public class k_2 {
    public final m2.a_2 a;
    public final w.s_2 b;

    public k_2(m2.a_2 config, w.s_2 metadata) {
        this.a = config;
        this.b = metadata;
    }
}
