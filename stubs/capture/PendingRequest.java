// Stands in for CameraX RequestWithCallback: the in-flight request with its capture and completion futures.
package capture;

import futures.CancellableFuture;

import java.util.concurrent.CompletableFuture;
import androidx.camera.core.ImageCaptureException;

public class PendingRequest {
    public final RequestQueue queue;
    public final VideoFrameRequest request;
    public final Callback callback;
    public final CompletableFuture captureFuture = new CompletableFuture();
    public final CompletableFuture completer = new CompletableFuture();
    public final CancellableFuture requestFuture = captureFuture::cancel;
    public boolean aborted;

    public PendingRequest(RequestQueue queue, VideoFrameRequest request) {
        this.queue = queue;
        this.request = request;
        this.callback = request.callback;
    }

    public interface Callback {
        void onFailure(ImageCaptureException error);
    }
}
