// Stand-in for one CameraDeviceSetup of a camera from a source.
package y0;

public class b_2 {
    public final Object source;
    public final String cameraId;

    public b_2(Object source, String cameraId) {
        this.source = source;
        this.cameraId = cameraId;
    }
}
