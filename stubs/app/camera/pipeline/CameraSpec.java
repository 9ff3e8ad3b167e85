// Stand-in for CameraX camera info: the camera id and its capabilities.
package app.camera.pipeline;

import support.CameraProfile;

public class CameraSpec {
    public final String cameraId;
    public final CameraProfile profile;

    public CameraSpec(String cameraId, CameraProfile profile) {
        this.cameraId = cameraId;
        this.profile = profile;
    }
}
