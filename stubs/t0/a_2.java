// Stand-in for CameraX DefaultSurfaceProcessor snapshot request (quality, rotation, completer).
package t0;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class a_2 {
    public final int quality;
    public final int rotation;
    public final CallbackToFutureAdapter.Completer completer;

    public a_2(int quality, int rotation, CallbackToFutureAdapter.Completer completer) {
        this.quality = quality;
        this.rotation = rotation;
        this.completer = completer;
    }
}
