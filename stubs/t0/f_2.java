// Stand-in for CameraX DefaultSurfaceProcessor (renderer q; b submits a task with a fallback).
package t0;

public class f_2 {
    public t0.h_2 q;

    public void b(Runnable task, Runnable fallback) {
        task.run();
    }
}
