// Stand-in for CameraX's Recorder, with the members the encoder callbacks use.
package app.camera.pipeline;

public class VideoSource {
    public Recording inProgressRecording;
    public Throwable pendingError;
    public int finalizeErrorCode;
    public Throwable finalizeError;

    public void finalizeRecording(int error, Throwable cause) {
        finalizeErrorCode = error;
        finalizeError = cause;
        inProgressRecording = null;
    }
}
