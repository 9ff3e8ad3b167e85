// Stand-in for CameraX BufferedAudioStream (its audio stream).
package app.camera.audio;

public class BufferedAudioStream {
    public AudioRecordStream audioStream;
}
