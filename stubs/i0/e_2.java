// Stand-in for CameraX CaptureError (a request id, b the exception).
package i0;

import androidx.camera.core.ImageCaptureException;

public final class e_2 {
    public final int a;
    public final ImageCaptureException b;

    public e_2(int requestId, ImageCaptureException exception) {
        this.a = requestId;
        this.b = exception;
    }
}
