// Stand-in for CameraX's EncoderImpl, with the members the input-buffer callbacks use (also h1.x_2 of the merged files; o takes an input time; m starts, e resumes).
package app.camera.codec;

import android.media.MediaFormat;
import java.util.HashSet;
import java.util.concurrent.Executor;

public class VideoCodecSession {
    public TimeProvider timeProvider;
    public Executor executor;
    public int lastErrorCode = -1;
    /** Pending input-buffer futures. */
    public final HashSet<Object> n = new HashSet<>();
    public h1.c0_2 g = new h1.c0_2();
    public boolean started;
    public MediaFormat d = new MediaFormat();

    public boolean paused;

    /** start */
    public void m() {
        started = true;
    }

    /** resume */
    public void e() {
        paused = false;
    }

    public Long lastTimeUs;

    public Object o(Long timeUs) {
        lastTimeUs = timeUs;
        return null;
    }

    /**
     * Only records the code, whereas CameraX's encoder reports the error to its callback.
     */
    public void reportError(int code, String message, Throwable cause) {
        lastErrorCode = code;
    }

    public int state = 1;
    public String tag = "Encoder";
    public Object input;
    public boolean surfaceDetached;
    public boolean stopInsteadOfFlush;
    public android.media.MediaCodec mediaCodec;
    public boolean reusableAfterStop;
    public boolean released;

    /**
     * Only sets a flag, whereas CameraX's encoder releases the MediaCodec and its input.
     */
    public void releaseInternal() {
        released = true;
    }

    public void reset() {
        reusableAfterStop = false;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void start() {
        state = 2;
    }

    public void pause() {
        state = 3;
    }

    public final java.util.ArrayDeque<Integer> inputQueue = new java.util.ArrayDeque<>();
    public final java.util.List<Integer> queuedInputs = new java.util.ArrayList<>();

    public void drainInput() {
        while (!inputQueue.isEmpty()) {
            queuedInputs.add(inputQueue.poll());
        }
    }
}
