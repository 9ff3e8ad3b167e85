// Stand-in for CameraX's Recorder, with the members the encoder callbacks use (R8 names kept where no other file names the member).
package app.camera.pipeline;

import android.view.Surface;
import app.camera.codec.VideoCodecSession;
import java.util.concurrent.Future;

public class VideoSource {
    /** Delay before a failed encoder setup is retried, in milliseconds. */
    public static long y0 = 1000L;

    public final Object lock = new Object();
    public t0_2 state = t0_2.CONFIGURING;
    public n0.j_2 sequentialExecutor;
    public Recording pendingRecording;
    public Recording activeRecording;
    public Recording inProgressRecording;
    public int sourceState;
    public Throwable pendingError;
    public int finalizeErrorCode;
    public Throwable finalizeError;
    public Future encoderTimeoutFuture;
    public VideoCodecSession videoEncoder;
    public EncoderSession encoderSession;
    public EncoderSession e0;
    public Surface latestSurface;
    public final Observable k = new Observable();
    public boolean g0;
    public int streamId;
    public Surface surface;
    public boolean persistentRecording;

    public void finalizeRecording(int error, Throwable cause) {
        finalizeErrorCode = error;
        finalizeError = cause;
        inProgressRecording = null;
    }

    public void finalizePendingRecording(Recording recording, int error) {
        recording.stopped = true;
        recording.finalizeError = error;
    }

    public static void releaseEncoder(VideoCodecSession encoder) {
        encoder.released = true;
    }

    /** setStreamId */
    public void I(int streamId) {
        this.streamId = streamId;
    }

    /** setState */
    public void H(t0_2 state) {
        this.state = state;
    }

    /** onSurfaceUpdated */
    public void G(Surface surface) {
        this.surface = surface;
    }

    /** onEncoderReady: true when a persistent recording carries on. */
    public void z(boolean persistent) {
        this.persistentRecording = persistent;
    }

    public boolean needsNewEncoderSession() {
        return inProgressRecording != null && inProgressRecording.persistent;
    }

    public void restoreNonPendingState() {
        state = t0_2.IDLING;
    }

    public Recording activatePendingRecording(t0_2 from) {
        Recording recording = pendingRecording;
        pendingRecording = null;
        activeRecording = recording;
        state = from == t0_2.PENDING_PAUSED ? t0_2.PAUSED : t0_2.RECORDING;
        return recording;
    }

    public void startRecording(Recording recording, boolean paused) {
        inProgressRecording = recording;
        state = paused ? t0_2.PAUSED : t0_2.RECORDING;
    }

    /** startActiveRecording's encoder side: the recording now takes encoded data. */
    public void N(Recording recording, boolean withVideo) {
        recording.started = true;
    }

    /** The stats of the recording in progress. */
    public i_2 n() {
        return new i_2();
    }

    /** A value the recorder publishes to its observers (c: set the value). */
    public static class Observable {
        public Object value;

        public void c(Object value) {
            this.value = value;
        }
    }
}
