// Stand-in for CameraX TakePictureCallback of a processing request (id, pending request).
package processing;

public class FrameListener {
    public int requestId;
    public PendingRequest pendingRequest;
}
