// Stand-in for CameraX's CaptureConfig as the still-capture flash check reads it.
package capture;

import java.util.Map;

public final class CaptureConfigInfo {
    public final ControlState controlState;
    public final Map<Object, Object> parameters;

    public CaptureConfigInfo(ControlState controlState, Map<Object, Object> parameters) {
        this.controlState = controlState;
        this.parameters = parameters;
    }
}
