// Stands in for CameraX TakePictureRequest: one still-capture request and the callback it reports to.
package capture;

public class VideoFrameRequest {
    public final PendingRequest.Callback callback;

    public VideoFrameRequest(PendingRequest.Callback callback) {
        this.callback = callback;
    }
}
