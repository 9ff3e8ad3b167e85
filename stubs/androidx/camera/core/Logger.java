// Stand-in for CameraX Logger (logs to android.util.Log).
package androidx.camera.core;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void w(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
