// Stand-in for CameraX SurfaceRequest (resolution, secondary flag, provideSurface, state listener).
package surfaces;

import android.util.Size;
import android.view.Surface;

import executors.MainExecutor;

public class SurfaceDemand {
    public Size resolution;
    public boolean isSecondary;
    public Object stateListener;
    public Surface surface;
    public Object releaser;

    public void setStateListener(MainExecutor executor, Object listener) {
        this.stateListener = listener;
    }

    public void provide(Surface surface, MainExecutor executor, Object releaser) {
        this.surface = surface;
        this.releaser = releaser;
    }
}
