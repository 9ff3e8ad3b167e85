// Stand-in for CameraX Recorder audio-encoder callback lambda (kind, recorder, completer).
package app.camera.pipeline;

public class RecorderCallback {
    public final int kind;
    public final Object recorder;
    public final Object completer;

    public RecorderCallback(int kind, Object recorder, Object completer) {
        this.kind = kind;
        this.recorder = recorder;
        this.completer = completer;
    }
}
