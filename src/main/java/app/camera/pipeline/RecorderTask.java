/*
 * Runs one recorder step chosen by action: 0 tries to start the pending recording, and any other
 * value retries surface initialization from the latest surface request. For action 0 the decision
 * is taken under the recorder's lock, and the start or finalize call happens after the lock is
 * released.
 */
package app.camera.pipeline;


import java.util.Set;
import androidx.camera.core.Logger;
import androidx.camera.core.SurfaceRequest;

public final class RecorderTask implements Runnable {
    public final int action;
    public final VideoSource recorder;

    public RecorderTask(VideoSource videoSource, int action) {
        this.action = action;
        this.recorder = videoSource;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                VideoSource videoSource = this.recorder;
                boolean startPaused = false;
                int error = 0;
                Recording recording = null;
                Recording detachedRecording = null;
                synchronized (videoSource.lock) {
                    Logger.i("Recorder", "tryServicePendingRecording on state: " + videoSource.state);
                    int ordinal = videoSource.state.ordinal();
                    // Only states 1 and 2 have a pending recording to service.
                    if (ordinal == 1 || ordinal == 2) {
                        // Ordinal 2 makes startRecording receive true for startPaused.
                        startPaused = ordinal == 2;
                        // In source state 3 the pending recording is detached and the non-pending
                        // state restored, then it is finalized outside the lock with error 4.
                        if (videoSource.sourceState == 3) {
                            detachedRecording = videoSource.pendingRecording;
                            videoSource.pendingRecording = null;
                            videoSource.restoreNonPendingState();
                            Set set = VideoSource.PENDING_STATES;
                            error = 4;
                        } else if (videoSource.activeRecording != null || videoSource.needsReset) {
                            Logger.d("Recorder", "PendingRecording is not handled, active recording = " + videoSource.activeRecording + ", need reset flag = " + videoSource.needsReset);
                        } else if (videoSource.latestSurface != null) {
                            recording = videoSource.activatePendingRecording(videoSource.state);
                        }
                    }
                }
                if (recording != null) {
                    videoSource.startRecording(recording, startPaused);
                } else if (detachedRecording != null) {
                    videoSource.finalizePendingRecording(detachedRecording, error);
                    return;
                }
                return;
            default:
                VideoSource recorder = this.recorder;
                SurfaceRequest surfaceRequest = recorder.latestSurfaceRequest;
                // Reuses the stored surface parameters. Without a stored request, the retry is
                // reported through z0.g_2.a instead of being attempted.
                if (surfaceRequest != null) {
                    recorder.initializeSurface(surfaceRequest, recorder.surfaceParams, false);
                    return;
                } else {
                    z0.g_2.a("surface request is required to retry initialization.");
                    return;
                }
        }
    }
}
