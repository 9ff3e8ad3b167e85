// Stand-in for CameraX CaptureConfig: c the template (-1 unset), a() the expected frame-rate range.
package j0;

import android.util.Range;

public class q0_2 {
    public final int c;
    public final Range<Integer> range;

    public q0_2(int template, Range<Integer> range) {
        this.c = template;
        this.range = range;
    }

    public Range<Integer> a() {
        return range;
    }
}
