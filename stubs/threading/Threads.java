// Stands in for CameraX Threads.checkMainThread, and camera-pipe's threads holder (lazyExecutor).
package threading;

import android.os.Looper;

public final class Threads {
    public kotlin.Lazy<Object> lazyExecutor;

    public static void assertMainThread() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
