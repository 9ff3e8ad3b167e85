// Stand-in for camera_android_camerax Pigeon FlutterError (q code, r message, s details).
package n7;

public class n_2 extends RuntimeException {
    public final String q;
    public final String r;
    public final Object s;

    public n_2(String code, String message, Object details) {
        super(message);
        this.q = code;
        this.r = message;
        this.s = details;
    }
}
