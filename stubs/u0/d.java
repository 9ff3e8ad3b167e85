// Stand-in for CameraX DualSurfaceProcessor (released flag w; b runs a task or its fallback).
package u0;

import java.util.concurrent.atomic.AtomicBoolean;

public class d {
    public final AtomicBoolean w = new AtomicBoolean();

    public void b(Runnable task, Runnable fallback) {
        if (w.get()) {
            fallback.run();
        } else {
            task.run();
        }
    }
}
