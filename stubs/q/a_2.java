// Stand-in for camera-pipe-integration CameraQuirks (a: the quirks of this camera).
package q;

public class a_2 {
    public final w.s_2 metadata;
    public final p.j_2 streamConfig;
    public final j0.a2_2 quirks = new j0.a2_2();

    public a_2(w.s_2 metadata, p.j_2 streamConfig) {
        this.metadata = metadata;
        this.streamConfig = streamConfig;
    }

    public j0.a2_2 a() {
        return quirks;
    }
}
