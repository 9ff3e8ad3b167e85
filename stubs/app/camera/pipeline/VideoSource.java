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

    public EncoderSession encoderSession;
    public EncoderFactory encoderFactory;
    public app.camera.executor.SerialExecutor sequentialExecutor;
    public java.util.concurrent.Executor executor;
    public Object mediaSpecState;
    public Object videoCapabilities;
    public boolean useDataSpaceQuirk;
    public app.camera.codec.EncoderConfig encoderConfig;
    public boolean persistentRecording;

    public boolean needsNewEncoderSession() {
        return persistentRecording;
    }

    public static Object observedValue(Object state) {
        return state;
    }
}
