// Stand-in for the camera_android_camerax Pigeon proxy registrar: u(Runnable) runs a task on the main thread.
package app.util;

import android.os.Handler;
import android.os.Looper;

public class MainThreadRegistrar {
    public void u(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
