// Stand-in for CameraX SurfaceProcessorNode (sends an output entry).
package app.camera.pipeline;

import java.util.Map;

public class ActivityBridge {
    public Map.Entry lastEntry;

    public void dispatchEntry(app.camera.effect.EffectOutput output, Map.Entry entry) {
        lastEntry = entry;
    }
}
