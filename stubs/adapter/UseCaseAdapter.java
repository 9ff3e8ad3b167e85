// Stand-in for CameraX's CameraUseCaseAdapter; without the device's camera pipeline no use-case combination resolves.
package adapter;

import android.util.Range;

import camera.CameraConfig;
import camera.ConfigFactory;
import camera.ConfigurableCamera;
import camera.ConfiguredCameraInfo;
import camera.InternalCamera;
import common.Coordinator;
import feature.FeatureGroup;
import plugin.SurfaceManager;
import session.LayoutSettings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

public final class UseCaseAdapter {
    public final Object lock = new Object();
    public final ConfigurableCamera camera;
    public final ConfigurableCamera secondaryCamera;
    public final CameraConfig cameraConfig;
    public final Collection<Object> attachedUseCases = new ArrayList<>();
    public List<Object> effects = new ArrayList<>();
    public Range<Integer> frameRateRange;

    public UseCaseAdapter(InternalCamera camera, InternalCamera secondaryCamera, ConfiguredCameraInfo cameraInfo,
            ConfiguredCameraInfo secondaryCameraInfo, LayoutSettings layout, LayoutSettings secondaryLayout,
            Coordinator coordinator, SurfaceManager surfaceManager, ConfigFactory configFactory) {
        // Keeps only the two cameras and the first info's config; the other arguments are ignored
        // in this stub.
        this.camera = camera;
        this.secondaryCamera = secondaryCamera;
        this.cameraConfig = cameraInfo.config;
    }

    /** Applies the group's settings to the use cases and returns their former configs. */
    public static HashMap<Object, Object> applyFeatureGroup(LinkedHashSet<Object> useCases, FeatureGroup featureGroup) {
        return new HashMap<>();
    }

    public StreamSpecResult resolveStreamSpecs(LinkedHashSet<Object> useCases, boolean concurrentCamera) {
        // Throws for every set of use cases, even ones the CameraX adapter would resolve into
        // stream specs.
        throw new IllegalArgumentException("No supported surface combination for " + useCases);
    }

    public static void restoreUseCaseConfigs(HashMap<Object, Object> originalConfigs) {
    }
}
