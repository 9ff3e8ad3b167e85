// Stand-in for CameraX TakePictureRequest state (aborted, started).
package processing;

public class PendingRequest {
    public boolean aborted;
    public boolean started;
}
