// Stand-in for CameraX's CaptureConfig (e: its tag bundle; c the template, -1 unset; a() the expected frame-rate range; b its options, with the quality g and rotation f options).
package j0;

import android.util.Range;

public class q0_2 {
    public static final Object f = "camerax.core.captureConfig.rotation";
    public static final Object g = "camerax.core.captureConfig.jpegQuality";
    public Options b;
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

    public static class Options {
        public final java.util.Map<Object, Object> values = new java.util.HashMap<>();

        public Object f(Object option, Object defaultValue) {
            return values.getOrDefault(option, defaultValue);
        }
    }
}
