// Stands in for media3 TrackGroup; c is its track type.
package i2;

public class u0_2 {
    public final int c;

    public u0_2(int c) {
        this.c = c;
    }
}
