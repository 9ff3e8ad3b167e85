// Stand-in for camera_android_camerax ResultCompat (success, failure to a callback).
package app.util;

public final class ResultHelper {
    private ResultHelper() {
    }

    public static void success(Object value, ResultCallback callback) {
        callback.onResult(value, null);
    }

    public static void failure(Throwable error, ResultCallback callback) {
        callback.onResult(null, error);
    }
}
