// Stand-in for the record plugin's recording state (config, input, pause, callback).
package capture;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

public class AudioCapture {
    public Object config;
    public AudioInput activeInput;
    public Object pauseRequest;
    public final AtomicBoolean paused = new AtomicBoolean();
    public final AtomicBoolean running = new AtomicBoolean();
    public Callback callback;
    public final Semaphore resumeSignal = new Semaphore(0);

    public void onStarted() {
        running.set(true);
    }

    public boolean isRunning() {
        return running.get();
    }

    public void release(AudioInput input, encoder.AudioEncoder encoder) {
        running.set(false);
    }

    public static class Callback {
        public Owner owner;
        public Exception error;

        public void onError(Exception error) {
            this.error = error;
        }
    }

    public static class Owner {
        public recording.RecorderState state;

        public void setState(recording.RecorderState state) {
            this.state = state;
        }
    }
}
