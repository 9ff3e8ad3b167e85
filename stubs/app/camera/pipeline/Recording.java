// Stand-in for CameraX's Recorder.RecordingRecord (x: its output options; h: sends a recording event).
package app.camera.pipeline;

import java.util.ArrayList;

public class Recording {
    public boolean stopped;
    public boolean started;
    public p_2 x = new p_2();
    public final ArrayList<Object> events = new ArrayList<>();

    public void h(Object event, boolean fromRecorder) {
        events.add(event);
    }
}
