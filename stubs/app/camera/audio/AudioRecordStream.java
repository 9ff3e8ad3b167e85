// Stand-in for CameraX AudioStreamImpl (started flag, callback, recording callback, AudioRecord).
package app.camera.audio;

import android.media.AudioRecord;

import java.util.concurrent.atomic.AtomicBoolean;

public class AudioRecordStream {
    public final AtomicBoolean started = new AtomicBoolean();
    public final AtomicBoolean released = new AtomicBoolean();
    public Object callback;
    public Object callbackExecutor;
    public RecordingCallback recordingCallback;
    public AudioRecord audioRecord;

    public void checkNotReleased() {
        if (released.get()) {
            throw new IllegalStateException("AudioStream has been released.");
        }
    }
}
