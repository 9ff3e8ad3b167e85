// Stands in for CameraX Threads.checkMainThread.
package threading;

import android.os.Looper;

public final class Threads {
    public static void assertMainThread() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
