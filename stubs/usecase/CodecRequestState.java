// Stands in for a CameraX preview-like use case: its bound camera, current config and stream spec.
package usecase;

import core.RequestConfig;

public class CodecRequestState {
    public Object camera;
    public Object currentConfig;
    public Object streamSpec;

    public Object getCamera() {
        return camera;
    }

    public void updateConfig(RequestConfig config, Object streamSpec) {
    }

    public void notifyReset() {
    }
}
