// Stand-in for CameraX's Logger: forwards to android.util.Log.
package camerax;

import android.util.Log;

public final class Logger2 {
    private Logger2() {}

    public static boolean isLogLevelEnabled(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }

    public static boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    public static void warn(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    public static lang.ValuePair createEncoder(Object config, capture.AudioCapture capture) {
        return new lang.ValuePair(new encoder.AudioEncoder(), new android.media.MediaFormat());
    }
}
