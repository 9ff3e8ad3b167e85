// Stand-in for camera-pipe-integration camera metadata holder
package u;

public class d {
    public final b0.b_2 metadata;

    public d(b0.b_2 metadata) {
        this.metadata = metadata;
    }
}
