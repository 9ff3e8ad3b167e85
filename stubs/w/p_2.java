// Stand-in for camera-pipe's CameraId display helper (b renders an id for logs).
package w;

public final class p_2 {
    private p_2() {
    }

    public static String b(String cameraId) {
        return "CameraId(" + cameraId + ")";
    }
}
