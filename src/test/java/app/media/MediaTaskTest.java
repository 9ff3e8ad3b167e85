/*
 * Checks that MediaTask cleans up when recording cannot start: the callback gets an error, the
 * encoder the task created is passed to release, and no input stays active. The overridden release
 * only records which encoder it received.
 */
package app.media;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import capture.AudioCapture;
import capture.AudioInput;
import encoder.AudioEncoder;
import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaTaskTest {
    @Test
    public void aCaptureThatFailsToStartRecordingReleasesTheCreatedEncoder() {
        // A one-element array lets the anonymous subclass store the encoder it receives.
        AudioEncoder[] released = new AudioEncoder[1];
        AudioCapture capture = new AudioCapture() {
            @Override
            public void release(AudioInput input, AudioEncoder encoder) {
                released[0] = encoder;
            }
        };
        capture.callback = new AudioCapture.Callback();
        CountDownLatch started = new CountDownLatch(1);
        // The input has no AudioRecord here, so starting the recording throws.
        new MediaTask(5, capture, started).run();
        assertNotNull(capture.callback.error);
        assertNotNull(released[0]);
        // After the failure, the capture keeps no active input.
        assertNull(capture.activeInput);
    }
}
