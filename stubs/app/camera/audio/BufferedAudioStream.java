// Stand-in for CameraX BufferedAudioStream (its audio stream, buffer size and frame size in bytes).
package app.camera.audio;

public class BufferedAudioStream {
    public AudioRecordStream audioStream;
    public int bufferSize;
    public int bytesPerFrame;
}
