// Stand-in for the CameraX VideoCapture capture callback that completes a stream update.
package app.camera.pipeline;

import java.util.concurrent.atomic.AtomicBoolean;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class c1_2 {
    public final AtomicBoolean a;
    public final CallbackToFutureAdapter.Completer b;
    public final j0.d2 c;

    public c1_2(AtomicBoolean done, CallbackToFutureAdapter.Completer completer, j0.d2 capture) {
        this.a = done;
        this.b = completer;
        this.c = capture;
    }
}
