// Stand-in for CameraX's "feature needs a use case" result.
package resolve;

import feature.Feature;

public class MissingUseCase {
    public final String requiredUseCases;
    public final Feature feature;

    public MissingUseCase(String requiredUseCases, Feature feature) {
        this.requiredUseCases = requiredUseCases;
        this.feature = feature;
    }
}
