/*
 * Logs a message as an Android warning under the ErrorReporter tag.
 */
package report;

import android.util.Log;

public final class ErrorReporter {
    private ErrorReporter() {}

    public static void warn(String message) {
        Log.w("ErrorReporter", message);
    }
}
