// Stand-in for CameraX's ImageCapture, with its pending flash mode, take-picture queue and session config.
package camera;

import capture.RequestQueue;
import core.CameraCharacteristicsKey;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class RequestState extends UseCase {
    public final AtomicReference<Integer> pendingValue = new AtomicReference<>();
    public int value;
    public int appliedCount;
    public String cameraId;
    public RequestQueue requestQueue = new RequestQueue();
    public SessionConfigBuilder sessionConfigBuilder;
    public List sessionConfigs;

    public int currentValue() {
        return value;
    }

    public void applyValue() {
        appliedCount++;
    }

    public String getCameraId() {
        return cameraId;
    }

    /**
     * This stub does nothing here, whereas ImageCapture's clearPipeline closes its capture
     * pipeline.
     */
    public void clearPipeline(boolean keepQueue) {
    }

    public SessionConfigBuilder createSessionConfigBuilder(String cameraId, CameraCharacteristicsKey config, Object streamSpec) {
        return new SessionConfigBuilder(cameraId, config, streamSpec);
    }

    public void updateSessionConfig(List sessionConfigs) {
        this.sessionConfigs = sessionConfigs;
    }

    public static class SessionConfigBuilder {
        public final String cameraId;
        public final Object config;
        public final Object streamSpec;

        public SessionConfigBuilder(String cameraId, Object config, Object streamSpec) {
            this.cameraId = cameraId;
            this.config = config;
            this.streamSpec = streamSpec;
        }

        public SessionConfig build() {
            return new SessionConfig(cameraId, config, streamSpec);
        }
    }

    public static class SessionConfig {
        public final String cameraId;
        public final Object config;
        public final Object streamSpec;

        public SessionConfig(String cameraId, Object config, Object streamSpec) {
            this.cameraId = cameraId;
            this.config = config;
            this.streamSpec = streamSpec;
        }
    }
}
