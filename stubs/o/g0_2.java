// Stand-in for camera-pipe's camera presence source: z the CameraManager, c records the latest camera list or failure, x tells whether monitoring runs, o queries the ids afresh.
package o;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import android.hardware.camera2.CameraManager;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public class g0_2 {
    public final Object z;
    public List<Object> cameras;
    public Throwable failure;
    public final AtomicBoolean x = new AtomicBoolean();

    public g0_2(Object cameraManager) {
        this.z = cameraManager;
    }

    public void c(List<Object> cameraList, Throwable error) {
        this.cameras = cameraList;
        this.failure = error;
    }

    /** Reads the camera ids now and records them; the future holds the list or the failure. */
    public ListenableFuture<List<Object>> o() {
        try {
            List<Object> ids = Arrays.asList((Object[]) ((CameraManager) z).getCameraIdList());
            c(ids, null);
            return Futures.immediateFuture(ids);
        } catch (Exception e) {
            c(null, e);
            return Futures.immediateFailedFuture(e);
        }
    }
}
