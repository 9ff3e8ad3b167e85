// Stands in for CameraX ImageCapture: bound camera, take-picture queue and the session config it builds.
package usecase;

import capture.RequestQueue;
import core.CameraCharacteristicsKey;

import java.util.List;

public class RequestState {
    public Object camera;
    public String cameraId;
    public Object currentConfig;
    public Object streamSpec;
    public RequestQueue requestQueue = new RequestQueue();
    public SessionConfigBuilder sessionConfigBuilder;
    public List sessionConfigs;

    public Object getCamera() {
        return camera;
    }

    public String getCameraId() {
        return cameraId;
    }

    public void clearPipeline(boolean keepQueue) {
    }

    public SessionConfigBuilder createSessionConfigBuilder(String cameraId, CameraCharacteristicsKey config, Object streamSpec) {
        return new SessionConfigBuilder(cameraId, config, streamSpec);
    }

    public void updateSessionConfig(List sessionConfigs) {
        this.sessionConfigs = sessionConfigs;
    }

    public void notifyReset() {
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
