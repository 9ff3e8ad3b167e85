// Stand-in for CameraX's VideoEncoderSession.
package app.camera.pipeline;

import android.view.Surface;
import app.camera.codec.VideoCodecSession;
import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public class EncoderSession {
    public boolean terminated;
    public VideoCodecSession videoEncoder;
    public Surface activeSurface;

    public void terminate() {
        terminated = true;
    }

    public int state = 1;
    public SurfaceRequest surfaceRequest;
    public java.util.concurrent.Executor executor;
    public CallbackToFutureAdapter.Completer releasedCompleter;
    public CallbackToFutureAdapter.SafeFuture releasedFuture;
    public CallbackToFutureAdapter.Completer readyToReleaseCompleter;
    public CallbackToFutureAdapter.SafeFuture readyToReleaseFuture;

    public EncoderSession() {
    }

    /**
     * Ignores the factory and sequential executor; CameraX keeps both to build and drive the
     * encoder.
     */
    public EncoderSession(EncoderFactory encoderFactory, app.camera.executor.SerialExecutor sequentialExecutor, java.util.concurrent.Executor executor) {
        this.executor = executor;
    }
}
