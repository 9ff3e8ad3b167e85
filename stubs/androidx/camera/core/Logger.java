// Stand-in for CameraX Logger (logs to android.util.Log).
package androidx.camera.core;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    /**
     * Asks only Log.isLoggable here; CameraX's Logger also counts its own minimum log level.
     */
    public static boolean isLogLevelEnabled(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void w(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
