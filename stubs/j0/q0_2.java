// Stand-in for CameraX's CaptureConfig (e: its tag bundle; c the template, -1 unset; a() the expected frame-rate range).
package j0;

import android.util.Range;

public class q0_2 {
    public final r2_2 e;
    public final int c;
    public final Range<Integer> range;

    public q0_2(r2_2 tags) {
        this(tags, -1, new Range<>(0, 0));
    }

    public q0_2(int template, Range<Integer> range) {
        this(null, template, range);
    }

    public q0_2(r2_2 tags, int template, Range<Integer> range) {
        this.e = tags;
        this.c = template;
        this.range = range;
    }

    public Range<Integer> a() {
        return range;
    }
}
