// Stand-in for CameraX's FeatureGroup.
package model;

import java.util.Set;

public class FeatureSet {
    public final Set features;

    public FeatureSet(Set features) {
        this.features = features;
    }
}
