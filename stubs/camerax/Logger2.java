// Stand-in for CameraX's Logger: android.util.Log.
package camerax;

import android.util.Log;

public final class Logger2 {
    public static boolean isLogLevelEnabled(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
