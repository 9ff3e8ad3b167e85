/*
 * Checks RecorderTask against a VideoSource whose fields are set directly. Kind 0 moves a pending
 * recording into progress, finalizes it when the source state is 3, or leaves it waiting while
 * another recording is active. Kind 1 retries surface setup with the request and parameters the
 * source last stored. Each test builds the recorder first and then calls run() once.
 */
package app.camera.pipeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import support.StreamConfig;
import androidx.camera.core.SurfaceRequest;

@RunWith(RobolectricTestRunner.class)
public class RecorderTaskTest {

    /**
     * Builds a recorder with a source state of 1 and a non-null latest surface, so the tests below
     * change only the state, the source state or the active recording.
     */
    private static VideoSource recorderWithPending(t0_2 state, Recording pending) {
        VideoSource recorder = new VideoSource();
        recorder.state = state;
        recorder.pendingRecording = pending;
        recorder.sourceState = 1;
        recorder.latestSurface = new Object();
        return recorder;
    }

    @Test
    public void pendingRecordingStartsPausedOnlyFromThePendingPausedState() {
        Recording pending = new Recording();
        VideoSource recorder = recorderWithPending(t0_2.PENDING_PAUSED, pending);

        // Kind 0 starts the pending recording.
        new RecorderTask(recorder, 0).run();

        assertSame(pending, recorder.inProgressRecording);
        // startedPaused is set because the state was PENDING_PAUSED; the next test uses
        // PENDING_RECORDING.
        assertTrue(recorder.startedPaused);
    }

    @Test
    public void inactiveSourceFinalizesThePendingRecordingWithError4() {
        Recording pending = new Recording();
        VideoSource recorder = recorderWithPending(t0_2.PENDING_RECORDING, pending);
        // Only the source state differs from the helper's setup, yet the pending recording is
        // finalized with error code 4 instead of being started.
        recorder.sourceState = 3;

        new RecorderTask(recorder, 0).run();

        assertNull(recorder.pendingRecording);
        // Both slots end up null, so the finalized recording is not kept as in progress.
        assertNull(recorder.inProgressRecording);
        assertEquals(4, recorder.finalizeErrorCode);
    }

    @Test
    public void pendingRecordingWaitsWhileAnotherIsActive() {
        Recording pending = new Recording();
        VideoSource recorder = recorderWithPending(t0_2.PENDING_RECORDING, pending);
        // While activeRecording is non-null, the task leaves the pending recording, the
        // in-progress slot and the state as they were.
        recorder.activeRecording = new Recording();

        new RecorderTask(recorder, 0).run();

        assertSame(pending, recorder.pendingRecording);
        assertNull(recorder.inProgressRecording);
        assertEquals(t0_2.PENDING_RECORDING, recorder.state);
    }

    @Test
    public void surfaceRetryReusesTheLatestRequestAndFailsWithoutOne() {
        VideoSource recorder = new VideoSource();
        // A fresh VideoSource has no stored surface request, and kind 1 then throws rather than
        // doing nothing.
        assertThrows(Throwable.class, () -> new RecorderTask(recorder, 1).run());

        SurfaceRequest request = new SurfaceRequest();
        StreamConfig timebase = new StreamConfig();
        VideoSource[] seen = new VideoSource[1];
        // The override records that initializeSurface ran and checks that it received the exact
        // objects stored on the source.
        VideoSource retrying = new VideoSource() {
            @Override
            public void initializeSurface(SurfaceRequest surfaceRequest, StreamConfig params, boolean flag) {
                assertSame(request, surfaceRequest);
                assertSame(timebase, params);
                seen[0] = this;
            }
        };
        // These two fields are what kind 1 passes to initializeSurface.
        retrying.latestSurfaceRequest = request;
        retrying.surfaceParams = timebase;
        new RecorderTask(retrying, 1).run();
        assertSame(retrying, seen[0]);
    }
}
