// Stand-in for CameraX EncodeException.
package app.camera.codec;

public class EncodeError extends Exception {
    public EncodeError(String message, Throwable cause) {
        super(message, cause);
    }
}
