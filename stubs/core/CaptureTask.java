// Stands in for CameraX SessionConfig.ErrorListener (run when a session config reports an error).
package core;

public interface CaptureTask {
    void perform(TaskContext ctx);
}
