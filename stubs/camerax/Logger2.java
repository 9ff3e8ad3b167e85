// Stands in for the CameraX Logger (android.util.Log with CameraX's tags).
package camerax;

import android.util.Log;

public final class Logger2 {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
