// Stand-in for CameraX CameraCaptureCallbacks.ComboCameraCaptureCallback over a list of callbacks.
package common;

import camera.SurfaceListener;

import java.util.List;

public class TrackHolder implements SurfaceListener {
    public final List callbacks;

    public TrackHolder(List callbacks) {
        this.callbacks = callbacks;
    }
}
