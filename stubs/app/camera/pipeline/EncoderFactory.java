// Stand-in for CameraX Recorder's encoder factory (and the "state not handled" failure).
package app.camera.pipeline;

public class EncoderFactory {
    public static void unhandledState(String prefix, String state, String suffix) {
        throw new IllegalStateException(prefix + state + suffix);
    }
}
