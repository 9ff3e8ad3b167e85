// Stand-in for the camera-pipe tracker of open cameras.
package app.camera;

import jobs.CameraEntry;

import java.util.LinkedHashSet;
import java.util.Set;

public class CameraTracker {
    public final Set<CameraEntry> cameras = new LinkedHashSet<>();

    public void remove(CameraEntry camera) {
        cameras.remove(camera);
    }
}
