// Stand-in for the CameraX VideoCapture capture callback that completes a stream update.
package app.camera.pipeline;

import java.util.concurrent.atomic.AtomicBoolean;

public final class c1_2 {
    public final AtomicBoolean a;
    public final n1.i_2 b;
    public final j0.d2 c;

    public c1_2(AtomicBoolean done, n1.i_2 completer, j0.d2 capture) {
        this.a = done;
        this.b = completer;
        this.c = capture;
    }
}
