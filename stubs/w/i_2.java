// Stand-in for camera-pipe's CameraError code value.
package w;

public final class i_2 {
    public final int a;

    public i_2(int code) {
        this.a = code;
    }
}
