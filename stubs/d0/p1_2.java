// Stand-in for a CameraX image processor: q lock, s images received, h reads the latest image.
package d0;

import java.util.ArrayList;
import java.util.List;

public class p1_2 {
    public final Object q = new Object();
    public int s;
    public final List<d0.k1_2> images = new ArrayList<>();

    public void h(j0.j1_2 imageReader) {
        images.add(imageReader.acquireLatestImage());
    }
}
