// Stand-in for CameraX DefaultSurfaceProcessor input-surface release callback.
package effects;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * Releases nothing, unlike CameraX's callback, which releases the texture and the surface.
 */
public class SurfaceCleanup {
    public final Object processor;
    public final Object request;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceCleanup(Object processor, Object request, SurfaceTexture texture, Surface surface) {
        this.processor = processor;
        this.request = request;
        this.texture = texture;
        this.surface = surface;
    }
}
