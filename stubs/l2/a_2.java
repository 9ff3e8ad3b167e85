// Stand-in for media3 Log (logs to android.util.Log).
package l2;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    public static void f(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }
}
