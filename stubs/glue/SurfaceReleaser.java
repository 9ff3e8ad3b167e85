// Stand-in for CameraX DualSurfaceProcessor's surface release callback.
package glue;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * Releases nothing, unlike CameraX's callback, which releases the texture and the surface.
 */
public class SurfaceReleaser {
    public final Object processor;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceReleaser(Object processor, SurfaceTexture texture, Surface surface) {
        this.processor = processor;
        this.texture = texture;
        this.surface = surface;
    }
}
