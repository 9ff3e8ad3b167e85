// Stand-in for CameraX Threads.isMainThread.
package app.camera.executor;

import android.os.Looper;

public final class SetOps {
    private SetOps() {
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
