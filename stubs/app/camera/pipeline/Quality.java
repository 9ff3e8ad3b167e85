// Stand-in for CameraX's video Quality: each quality lists its typical sizes, best first; ALL holds the known qualities.
package app.camera.pipeline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Quality {
    public static final List ALL = new ArrayList();
    public static final Quality DEFAULT = new Quality(Collections.emptyList());
    public final Iterable sizes;

    public Quality(Iterable sizes) {
        this.sizes = sizes;
    }
}
