// Stand-in for CameraX AudioStreamImpl.AudioRecordingApi29Callback.
package app.camera.audio;

import android.media.AudioManager;

/**
 * Overrides no callback, unlike CameraX's, which watches recording config changes.
 */
public class RecordingCallback extends AudioManager.AudioRecordingCallback {
    public final AudioRecordStream stream;

    public RecordingCallback(AudioRecordStream stream) {
        this.stream = stream;
    }
}
