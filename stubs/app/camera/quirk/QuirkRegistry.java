// Stand-in for CameraX DeviceQuirks of the video module (looked up by class).
package app.camera.quirk;

import java.util.HashMap;
import java.util.Map;

public final class QuirkRegistry {
    public static final Map<Class<?>, Object> quirks = new HashMap<>();

    private QuirkRegistry() {
    }
}
