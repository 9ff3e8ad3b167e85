// Stand-in for CameraX's Recorder.RecordingRecord.
package app.camera.pipeline;

public class Recording {
    public boolean stopped;
}
