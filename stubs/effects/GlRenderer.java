// Stand-in for CameraX OpenGlRenderer (initialized flag, GL thread, texture id, outputs).
package effects;

import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

public class GlRenderer {
    public boolean initialized;
    public Thread glThread;
    public int textureId;
    public final List<Surface> outputs = new ArrayList<>();

    public void registerOutput(Surface surface) {
        outputs.add(surface);
    }
}
