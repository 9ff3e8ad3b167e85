// Stand-in for CameraX's SessionConfig as the feature resolver reads it.
package camera;

import java.util.List;
import java.util.Set;

public class FeatureRequest {
    public final Set features;
    public final List useCases;

    public FeatureRequest(Set features, List useCases) {
        this.features = features;
        this.useCases = useCases;
    }
}
