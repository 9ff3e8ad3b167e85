// Stands in for CameraX ImageCaptureException (an error code, a message and a cause).
package usecase;

public class RequestError extends Exception {
    public final int code;

    public RequestError(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
