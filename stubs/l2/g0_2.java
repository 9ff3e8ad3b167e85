// Stand-in for media3 TimestampAdjuster (b: a 90 kHz PCR to microseconds).
package l2;

public class g0_2 {
    public long b(long pcr) {
        return pcr * 1000000L / 90000L;
    }
}
