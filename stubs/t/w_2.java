// Stand-in for CameraX Logger (logs to android.util.Log).
package t;

import android.util.Log;

public final class w_2 {
    private w_2() {
    }

    public static void E(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
