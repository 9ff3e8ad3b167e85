// Stand-in for CameraX DualSurfaceProcessor (inputs, renderer, executor, textures, outputs).
package dual;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import executors.MainExecutor;

import java.util.LinkedHashMap;
import java.util.Map;

public class DualSurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public int inputCount;
    public DualRenderer renderer;
    public MainExecutor executor;
    public SurfaceTexture primaryTexture;
    public SurfaceTexture secondaryTexture;
    public Handler handler;
    public final Map<Object, Surface> outputs = new LinkedHashMap<>();

    /**
     * Empty here, while CameraX's DualSurfaceProcessor renders each new frame to its outputs.
     */
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
    }
}
