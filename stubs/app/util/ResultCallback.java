// Stand-in for camera_android_camerax Kotlin result callback.
package app.util;

public interface ResultCallback {
    void onResult(Object result, Throwable error);
}
