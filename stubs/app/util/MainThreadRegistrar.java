// Stand-in for the camera_android_camerax Pigeon proxy registrar: u(Runnable) runs a task on the main thread; getCodec() is the codec its APIs share.
package app.util;

import android.os.Handler;
import android.os.Looper;

import plugin.Codec;

public class MainThreadRegistrar {
    private final Codec codec = new PigeonCodec(0);

    public void u(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public Codec getCodec() {
        return codec;
    }
}
