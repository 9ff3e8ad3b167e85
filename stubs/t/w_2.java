// Stand-in for CameraX Logger (logs to android.util.Log; s asks whether a level is logged).
package t;

import android.util.Log;

public final class w_2 {
    private w_2() {
    }

    public static void E(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void D(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static boolean s(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    public static void k(String tag, String message) {
        Log.w(tag, message);
    }
}
