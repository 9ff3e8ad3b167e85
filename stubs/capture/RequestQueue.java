// Stands in for CameraX TakePictureManager: issues queued requests one at a time unless paused.
package capture;

import java.util.ArrayDeque;
import java.util.Deque;

public class RequestQueue {
    public final Deque pendingRequests = new ArrayDeque();
    public PendingRequest inFlight;
    public boolean paused;

    public void issueNext() {
        // Unlike TakePictureManager, this stub does not check the pipeline's free image capacity
        // before issuing.
        if (paused || inFlight != null) {
            return;
        }
        VideoFrameRequest next = (VideoFrameRequest) pendingRequests.poll();
        if (next == null) {
            return;
        }
        PendingRequest request = new PendingRequest(this, next);
        inFlight = request;
        request.completer.whenComplete((value, error) -> {
            if (inFlight == request) {
                inFlight = null;
                issueNext();
            }
        });
    }
}
