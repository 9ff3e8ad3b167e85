// Stand-in for media3 CuesWithTiming (a cues, b start, c duration, d end, in microseconds).
package k4;

import java.util.List;

public final class a_2 {
    public final List<Object> a;
    public final long b;
    public final long c;
    public final long d;

    public a_2(List<Object> cues, long startTimeUs, long durationUs) {
        this.a = cues;
        this.b = startTimeUs;
        this.c = durationUs;
        this.d = startTimeUs + durationUs;
    }
}
