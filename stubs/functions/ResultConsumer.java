// Stand-in for androidx.core Consumer of a SurfaceOutput event.
package functions;

import surfaces.SurfaceResult;

public interface ResultConsumer {
    void accept(SurfaceResult result);
}
