// Stand-in for CameraX DefaultSurfaceProcessor snapshot request (quality, rotation, completer).
package t0;

public class a_2 {
    public final int quality;
    public final int rotation;
    public final n1.i_2 completer;

    public a_2(int quality, int rotation, n1.i_2 completer) {
        this.quality = quality;
        this.rotation = rotation;
        this.completer = completer;
    }
}
