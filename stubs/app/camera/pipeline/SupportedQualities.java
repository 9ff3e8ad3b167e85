// Stand-in for CameraX's supported video qualities of a camera (dynamic ranges and a size per quality).
package app.camera.pipeline;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class SupportedQualities {
    public final Set ranges;
    public final Map sizes;

    public SupportedQualities() {
        this(Collections.emptySet(), Collections.emptyMap());
    }

    public SupportedQualities(Set ranges, Map sizes) {
        this.ranges = ranges;
        this.sizes = sizes;
    }
}
