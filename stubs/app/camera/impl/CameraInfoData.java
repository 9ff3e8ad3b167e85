// Stand-in for CameraX CameraInfo (id and state LiveData).
package app.camera.impl;

public class CameraInfoData {
    public String cameraId;
    public androidx.lifecycle.z_2 stateData;

    public String getCameraId() {
        return cameraId;
    }

    public androidx.lifecycle.z_2 getStateData() {
        return stateData;
    }
}
