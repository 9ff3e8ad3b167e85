// Stand-in for camera-pipe-integration OutputSizesCorrector
package r;

public class h_2 {
    public final w.s_2 metadata;

    public h_2(w.s_2 metadata) {
        this.metadata = metadata;
    }
}
