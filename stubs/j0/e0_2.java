// Stand-in for CameraX CameraInternal (release gives a future; here the camera is released at once).
package j0;

import com.google.common.util.concurrent.ListenableFuture;
import androidx.camera.core.impl.utils.futures.ImmediateFuture;

public class e0_2 {
    public boolean released;

    public ListenableFuture<Object> release() {
        released = true;
        return new ImmediateFuture.ImmediateSuccessfulFuture(null);
    }
}
