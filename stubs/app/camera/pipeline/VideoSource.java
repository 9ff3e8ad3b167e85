// Stand-in for CameraX's Recorder, with the members the encoder callbacks and the pending-recording steps use (R8 names kept where no other file names the member).
package app.camera.pipeline;

import android.view.Surface;
import app.camera.codec.VideoCodecSession;
import support.StreamConfig;

import app.camera.codec.VideoCodecSession;

import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.Future;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.utils.futures.ImmediateFuture;

public class VideoSource {
    public static final Set PENDING_STATES = EnumSet.of(t0_2.PENDING_RECORDING, t0_2.PENDING_PAUSED);
    public final Object lock = new Object();
    public t0_2 state = t0_2.CONFIGURING;
    public t0_2 nonPendingState = t0_2.IDLING;
    public int sourceState;
    public Recording pendingRecording;
    public Recording activeRecording;
    public boolean needsReset;
    public boolean retryEnabled;
    public boolean startedPaused;
    public Object latestSurface;
    public SurfaceRequest latestSurfaceRequest;
    public StreamConfig surfaceParams;
    public TimeoutTask timeoutTask;
    public boolean sourceNonStreaming;
    public Future encoderTimeoutFuture;
    public VideoCodecSession videoEncoder;
    public Recording inProgressRecording;
    public Throwable pendingError;
    public int finalizeErrorCode;
    public Throwable finalizeError;
    /** Delay before a failed encoder setup is retried, in milliseconds. */
    public static long y0 = 1000L;
    public EncoderSession e0;

    public final Observable k = new Observable();
    public boolean g0;
    public int streamId;
    public Surface surface;

    /**
     * Drops the recording without the Finalize event that CameraX's Recorder sends.
     */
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

    public void restoreNonPendingState() {
        state = nonPendingState;
    }

    public Recording activatePendingRecording(t0_2 from) {
        Recording recording = pendingRecording;
        pendingRecording = null;
        activeRecording = recording;
        state = from == t0_2.PENDING_PAUSED ? t0_2.PAUSED : t0_2.RECORDING;
        return recording;
    }

    /**
     * Only records the recording and the paused flag; CameraX's Recorder starts its encoders here.
     */
    public void startRecording(Recording recording, boolean paused) {
        inProgressRecording = recording;
        startedPaused = paused;
    }

    /**
     * Only flags the recording; CameraX sends it a Finalize event carrying the error.
     */
    public void finalizePendingRecording(Recording recording, int error) {
        finalizeErrorCode = error;
        recording.stopped = true;
    }

    public void initializeSurface(SurfaceRequest surfaceRequest, StreamConfig timebase, boolean retrying) {
        latestSurfaceRequest = surfaceRequest;
        surfaceParams = timebase;
    }

    public ListenableFuture<Object> pendingWork() {
        return new ImmediateFuture.ImmediateSuccessfulFuture(null);
    }

    public void onSourceNonStreaming(boolean timedOut) {
        sourceNonStreaming = true;
    }

    /**
     * Marks the stop at once; CameraX stops its encoders and finalizes later.
     */
    public void stopRecording(Recording recording, int error, Throwable cause) {
        recording.stopped = true;
        finalizeErrorCode = error;
        finalizeError = cause;
    }

    public static void releaseEncoder(VideoCodecSession encoder) {
        encoder.releaseInternal();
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

    /** startActiveRecording's encoder side: the recording now takes encoded data. */
    public void N(Recording recording, boolean withVideo) {
        recording.started = true;
    }

    /** The stats of the recording in progress. */
    public i_2 n() {
        // A fresh empty stats object each call, unlike CameraX, whose stats carry the recorded
        // bytes and duration.
        return new i_2();
    }

    /** A value the recorder publishes to its observers (c: set the value). */
    public static class Observable {
        public Object value;

        public void c(Object value) {
            this.value = value;
        }
    }

    public d1.d audioSource;
    public AudioEncoderFuture audioEncoderFuture = new AudioEncoderFuture();

    public static class AudioEncoderFuture {
        public Object callback;

        public void i(Object callback, java.util.concurrent.Executor executor) {
            this.callback = callback;
        }
    }
}
