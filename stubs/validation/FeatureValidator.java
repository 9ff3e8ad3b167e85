// Stand-in for CameraX's check that a feature group can be configured on a camera; the device side is not here, so it accepts.
package validation;

import access.CameraAccessFailure;
import camera.FeatureRequest;
import model.FeatureSet;
import androidx.camera.core.impl.CameraInfoInternal;

public final class FeatureValidator {
    private FeatureValidator() {}

    public static void validate(CameraInfoInternal camera, FeatureRequest request, FeatureSet features) throws CameraAccessFailure {}
}
