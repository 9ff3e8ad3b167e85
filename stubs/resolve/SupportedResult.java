// Stand-in for CameraX's resolved (supported) feature group.
package resolve;

import model.FeatureSet;

public class SupportedResult extends ResolveResult {
    public final FeatureSet featureSet;

    public SupportedResult(FeatureSet featureSet) {
        this.featureSet = featureSet;
    }
}
