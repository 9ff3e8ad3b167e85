// Stand-in for media3 orientation metadata entry of a muxer
package m2;

public class h_2 {
    public final int orientation;

    public h_2(int orientation) {
        this.orientation = orientation;
    }
}
