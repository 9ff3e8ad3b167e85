// Stand-in for CameraX's VideoEncoderSession.
package app.camera.pipeline;

import android.view.Surface;
import app.camera.codec.VideoCodecSession;

public class EncoderSession {
    public boolean terminated;
    /** Unboxed state; 4 is READY. */
    public int state;
    public VideoCodecSession videoEncoder;
    public Surface activeSurface;
    public y5.d readyToReleaseFuture;

    public void terminate() {
        terminated = true;
    }
}
