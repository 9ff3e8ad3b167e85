// Stand-in for CameraX Api29Impl AudioRecord recording-callback registration.
package app.compat;

import android.media.AudioRecord;

import java.util.concurrent.Executor;

import app.camera.audio.RecordingCallback;

public final class AudioRecordCompat {
    private AudioRecordCompat() {
    }

    public static void register(AudioRecord record, Executor executor, RecordingCallback callback) {
        record.registerAudioRecordingCallback(executor, callback);
    }

    public static void unregister(AudioRecord record, RecordingCallback callback) {
        record.unregisterAudioRecordingCallback(callback);
    }
}
