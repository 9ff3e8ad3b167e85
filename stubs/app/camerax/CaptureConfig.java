// Stand-in for a CameraX capture config whose source surface is resolved against the session's surfaces.
package app.camerax;

public class CaptureConfig {
    public final Object source;

    public CaptureConfig(Object source) {
        this.source = source;
    }
}
