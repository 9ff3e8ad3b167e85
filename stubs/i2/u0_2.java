// Stand-in for media3 TrackGroup (a: its track count).
package i2;

public class u0_2 {
    public final int a;

    public u0_2(int length) {
        this.a = length;
    }
}
