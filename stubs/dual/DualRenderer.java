// Stand-in for CameraX DualOpenGlRenderer (initialized flag, GL thread, two texture ids, outputs).
package dual;

import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

public class DualRenderer {
    public boolean initialized;
    public Thread glThread;
    public int primaryTextureId;
    public int secondaryTextureId;
    public final List<Surface> outputs = new ArrayList<>();

    public void registerOutput(Surface surface) {
        outputs.add(surface);
    }
}
