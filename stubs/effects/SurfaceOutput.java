// Stand-in for CameraX SurfaceOutput (getSurface, close).
package effects;

import android.view.Surface;

import executors.MainExecutor;

public class SurfaceOutput {
    public Surface surface;
    public Object listener;
    public boolean closed;

    /**
     * Ignores the executor and never sends listener events.
     */
    public Surface getSurface(MainExecutor executor, Object listener) {
        this.listener = listener;
        return surface;
    }

    public void close() {
        closed = true;
    }
}
