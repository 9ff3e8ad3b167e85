// Stand-in for CameraX Threads checks and media3 Util.toUpperInvariant.
package utils;

import android.os.Looper;

import java.util.Locale;

public final class SetOps {
    private SetOps() {
    }

    public static void checkMainThread() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }

    public static String normalize(String text) {
        return text == null ? null : text.toUpperCase(Locale.US);
    }
}
