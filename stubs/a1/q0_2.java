// Stand-in for CameraX VideoCapture lambdas; kind 1 removes the stream-update callback once.
package a1;

import java.util.concurrent.atomic.AtomicBoolean;

public final class q0_2 implements Runnable {
    public final AtomicBoolean a;
    public final j0.d2 b;
    public final app.camera.pipeline.c1_2 c;
    public final int d;

    public q0_2(AtomicBoolean done, j0.d2 capture, app.camera.pipeline.c1_2 callback, int kind) {
        this.a = done;
        this.b = capture;
        this.c = callback;
        this.d = kind;
    }

    @Override
    public void run() {
        switch (d) {
            case 1:
                if (!a.getAndSet(true)) {
                    b.b.listeners.remove(c);
                }
                return;
            default:
                throw new IllegalStateException("kind " + d);
        }
    }
}
