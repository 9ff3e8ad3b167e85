// Stand-in for CameraX's CaptureConfig (e: its tag bundle; b: its options, with the quality g and rotation f options).
package j0;

public class q0_2 {
    public static final Object f = "camerax.core.captureConfig.rotation";
    public static final Object g = "camerax.core.captureConfig.jpegQuality";
    public final r2_2 e;
    public Options b;

    public q0_2(r2_2 tags) {
        this.e = tags;
    }

    public static class Options {
        public final java.util.Map<Object, Object> values = new java.util.HashMap<>();

        public Object f(Object option, Object defaultValue) {
            return values.getOrDefault(option, defaultValue);
        }
    }
}
