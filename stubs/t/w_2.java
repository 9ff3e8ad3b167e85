// Stand-in for CameraX Logger (i logs at info level).
package t;

import android.util.Log;

public final class w_2 {
    private w_2() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static boolean s(String tag, int level) {
        return Log.isLoggable(tag, level);
    }
}
