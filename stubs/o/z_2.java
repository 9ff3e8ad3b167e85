// Stand-in for camera-pipe-integration CameraQuirks holder (id and quirk set)
package o;

public class z_2 {
    public final String cameraId;
    public final j0.a2_2 quirks;

    public z_2(String cameraId, j0.a2_2 quirks) {
        this.cameraId = cameraId;
        this.quirks = quirks;
    }
}
