// Stand-in for media3 Log.
package mediacommon;

import android.util.Log;

/**
 * Sends errors to android.util.Log.
 */
public final class Logs {
    private Logs() {
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
