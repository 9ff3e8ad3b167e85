// Stand-in for camera-pipe-integration CameraConfig (b: the camera id).
package m2;

public class a_2 {
    public final String b;

    public a_2(String cameraId) {
        this.b = cameraId;
    }
}
