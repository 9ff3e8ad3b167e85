// Stand-in for CameraX DefaultSurfaceProcessor (requests, executor, renderer, outputs, handler).
package effects;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import executors.MainExecutor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public final List<Object> pendingRequests = new ArrayList<>();
    public MainExecutor executor;
    public GlRenderer renderer;
    public final Map<Object, Surface> outputs = new LinkedHashMap<>();
    public int inputCount;
    public Handler handler;

    /**
     * Empty here, while CameraX's DefaultSurfaceProcessor renders each new frame to its outputs.
     */
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
    }
}
