/*
 * Runs one of several reset or retry actions on a camera pipeline object, chosen by an integer
 * kind. Kind 1 aborts any unfinished in-flight capture request and puts it back at the head of its
 * queue. It then rebuilds the session config while the request queue is paused. Kind 2 only
 * reapplies the current config to a codec-backed request state. Any kind above 2 treats the
 * payload as a group and performs each of its tasks in order with the same context.
 */
package app.camera.pipeline;

import capture.PendingRequest;
import capture.RequestQueue;
import capture.VideoFrameRequest;
import core.CameraCharacteristicsKey;
import core.CaptureTask;
import core.RequestConfig;
import core.TaskContext;
import core.TaskGroup;
import futures.CancellableFuture;
import threading.Threads;
import camera.CodecRequestState;
import camera.RequestState;
import androidx.camera.core.Logger;
import androidx.camera.core.ImageCaptureException;

public final class CaptureRetryTask implements CaptureTask {

    // Selects what perform() does with the payload.
    public final int kind;
    /**
     * Its runtime type must match the kind or the cast in perform() throws ClassCastException: a
     * VideoUseCase for 0, a RequestState for 1, a CodecRequestState for 2 and a TaskGroup
     * otherwise.
     */
    public final Object payload;

    public CaptureRetryTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void perform(TaskContext ctx) {
        switch (kind) {
            case 0:
                ((VideoUseCase) payload).resetPipeline();
                return;
            case 1:
                RequestState req = (RequestState) payload;
                // With no camera attached, nothing is paused, aborted or rebuilt.
                if (req.getCamera() != null) {
                    RequestQueue q = req.requestQueue;
                    Threads.assertMainThread();
                    // The queue stays paused through the abort and the config rebuild, and is
                    // resumed only after notifyReset below.
                    q.paused = true;
                    PendingRequest pending = q.inFlight;
                    if (pending != null) {
                        Threads.assertMainThread();
                        // A request whose capture future has already completed is left alone and
                        // is not retried.
                        if (!pending.captureFuture.isDone()) {
                            ImageCaptureException err = new ImageCaptureException(3, "The request is aborted silently and retried.", null);
                            Threads.assertMainThread();
                            pending.aborted = true;
                            CancellableFuture future = pending.requestFuture;
                            // A null request future throws here, before the callback is failed or
                            // the request requeued.
                            java.util.Objects.requireNonNull(future);
                            future.cancel(true);
                            pending.callback.onFailure(err);
                            pending.completer.complete(null);
                            RequestQueue pendingQueue = pending.queue;
                            VideoFrameRequest retried = pending.request;
                            Threads.assertMainThread();
                            Logger.i("TakePictureManagerImpl", "Add a new request for retrying.");
                            // addFirst puts the aborted request ahead of everything already
                            // waiting, so it is the next one taken from pendingRequests.
                            pendingQueue.pendingRequests.addFirst(retried);
                            pendingQueue.issueNext();
                        }
                    }
                    req.clearPipeline(true);
                    // The new builder is stored on req before its built config becomes the only
                    // element of the list passed to updateSessionConfig.
                    Object[] sessionConfigs = {(req.sessionConfigBuilder = req.createSessionConfigBuilder(req.getCameraId(), (CameraCharacteristicsKey) req.currentConfig, req.streamSpec)).build()};
                    req.updateSessionConfig(java.util.Collections.unmodifiableList(
                            new java.util.ArrayList(1) {{ java.util.Objects.requireNonNull(sessionConfigs[0]); this.add(sessionConfigs[0]); }}));
                    req.notifyReset();
                    RequestQueue resumedQueue = req.requestQueue;
                    Threads.assertMainThread();
                    resumedQueue.paused = false;
                    resumedQueue.issueNext();
                }
                return;
            case 2:
                CodecRequestState codecReq = (CodecRequestState) payload;
                if (codecReq.getCamera() != null) {
                    codecReq.updateConfig((RequestConfig) codecReq.currentConfig, codecReq.streamSpec);
                    codecReq.notifyReset();
                }
                return;
            default: {
                // Run each task in the group
                java.util.ArrayList list = ((TaskGroup) payload).tasks;
                // The size is read once, so tasks appended to the list while the loop runs are not
                // performed.
                for (int i = 0, size = list.size(); i < size; i++) {
                    CaptureTask t = (CaptureTask) list.get(i);
                    t.perform(ctx);
                }
            }
        }
    }
}
