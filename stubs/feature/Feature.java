// Stand-in for CameraX's GroupableFeature.
package feature;

import camera.FeatureRequest;
import featuretype.FeatureType;
import androidx.camera.core.impl.CameraInfoInternal;

public abstract class Feature {
    public abstract FeatureType getType();

    public abstract boolean isSupported(FeatureRequest request, CameraInfoInternal camera);
}
