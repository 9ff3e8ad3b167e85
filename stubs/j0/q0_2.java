// Stand-in for CameraX CaptureConfig (options b; quality g and rotation f options).
package j0;

public class q0_2 {
    public static final Object f = "camerax.core.captureConfig.rotation";
    public static final Object g = "camerax.core.captureConfig.jpegQuality";
    public Options b;

    public static class Options {
        public final java.util.Map<Object, Object> values = new java.util.HashMap<>();

        public Object f(Object option, Object defaultValue) {
            return values.getOrDefault(option, defaultValue);
        }
    }
}
