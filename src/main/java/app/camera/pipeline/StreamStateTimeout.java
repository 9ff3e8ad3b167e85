/*
 * Runnable whose action depends on kind: kind 0 logs that the source stayed streaming past the
 * 1000 ms wait. Kinds other than 0 and 3 return without effect.
 */
package app.camera.pipeline;

import capture.VideoFrameRequest;
import config.CaptureConfig;
import androidx.camera.core.Logger;

public final class StreamStateTimeout implements Runnable {

    // Selects what run() does.
    public final int kind;

    /**
     * Fixes kind 5, for which run() returns without doing anything; the config is not kept.
     */
    public StreamStateTimeout(CaptureConfig captureConfig) {
        this.kind = 5;
    }

    private void clearPending() {
    }

    private void flushBuffers() {
    }

    private void notifyIdle() {
    }

    private void releaseResources() {
    }

    private void resetState() {
    }

    @Override
    public final void run() {
        if (kind == 0) {
            Logger.i("Recorder", "The source didn't become non-streaming before timeout. Waited 1000ms");
            return;
        }
        if (kind != 3) return;
        throw null;
    }

    public StreamStateTimeout(int kind, Object first, Object second) {
        this.kind = kind;
    }

    public StreamStateTimeout(int kind) {
        this.kind = kind;
    }

    public StreamStateTimeout(VideoFrameRequest request, int index) {
        this.kind = 2;
    }
}
