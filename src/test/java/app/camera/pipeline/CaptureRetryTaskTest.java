/*
 * Checks how the retry task handles a session error on a request queue that has one capture in
 * flight and one waiting. The state is set up by hand: issueNext moves the first request in
 * flight, then perform runs once. The assertions cover the aborted entry, the error sent to the
 * callback, the re-issued request and the session config recorded for the rebuild.
 */
package app.camera.pipeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import capture.PendingRequest;
import capture.RequestQueue;
import capture.VideoFrameRequest;
import core.CameraCharacteristicsKey;
import core.TaskContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import camera.RequestState;

import java.util.ArrayList;
import java.util.List;
import androidx.camera.core.ImageCaptureException;

@RunWith(RobolectricTestRunner.class)
public class CaptureRetryTaskTest {

    @Test
    public void sessionErrorRetriesTheInFlightCaptureFirstOnTheRebuiltSession() {
        List<ImageCaptureException> errors = new ArrayList<>();
        VideoFrameRequest first = new VideoFrameRequest(errors::add);
        VideoFrameRequest waiting = new VideoFrameRequest(errors::add);
        RequestState imageCapture = new RequestState();
        imageCapture.camera = new Object();
        imageCapture.cameraId = "0";
        imageCapture.currentConfig = new CameraCharacteristicsKey();
        imageCapture.streamSpec = "1920x1080";
        RequestQueue queue = imageCapture.requestQueue;
        queue.pendingRequests.add(first);
        // issueNext moves first in flight before waiting is added, so waiting is still queued when
        // the error arrives.
        queue.issueNext();
        queue.pendingRequests.add(waiting);
        // Kept so the test can check that perform aborts this exact entry and replaces it.
        PendingRequest aborted = queue.inFlight;

        // Expected: the old entry is aborted and its future cancelled, and the callback gets one
        // error with code 3. The queue is unpaused, first is in flight again in a new entry, and
        // waiting stays at the head.
        new CaptureRetryTask(1, imageCapture).perform(new TaskContext());

        assertTrue(aborted.aborted);
        assertTrue(aborted.captureFuture.isCancelled());
        assertEquals(1, errors.size());
        assertEquals(3, errors.get(0).getImageCaptureError());
        assertFalse(queue.paused);
        assertNotSame(aborted, queue.inFlight);
        assertSame(first, queue.inFlight.request);
        assertSame(waiting, queue.pendingRequests.peek());
        // The rebuilt session is recorded with the same camera id, config and stream spec
        // instances that were set above.
        RequestState.SessionConfig session = (RequestState.SessionConfig) imageCapture.sessionConfigs.get(0);
        assertEquals("0", session.cameraId);
        assertSame(imageCapture.currentConfig, session.config);
        assertSame(imageCapture.streamSpec, session.streamSpec);
    }
}
