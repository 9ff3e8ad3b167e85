// Stand-in for CameraX ImageCaptureException (a: the error code).
package d0;

public class e1_2 extends Exception {
    public final int a;

    public e1_2(int code, String message, Throwable cause) {
        super(message, cause);
        this.a = code;
    }
}
