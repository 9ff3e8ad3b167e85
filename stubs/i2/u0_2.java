// Stands in for media3 TrackGroup; c is its track type, a its track count.
package i2;

public class u0_2 {
    public final int c;
    public final int a;

    public u0_2(int c) {
        this(c, 1);
    }

    public u0_2(int c, int a) {
        this.c = c;
        this.a = a;
    }
}
