// Stand-in for camera-pipe-integration State3AControl (d lock, f the 3A waiters, i template, h/j/k/l the AE and AF inputs, g the request id, e the session).
package camerax;

import java.util.ArrayList;
import java.util.List;
import androidx.camera.camera2.pipe.integration.impl.CameraProperties;

public class z1 {
    public final Object d = new Object();
    public final List<Object> f = new ArrayList<>();
    public final CameraProperties a_3;
    public q2_2 e;
    public long g;
    public int h;
    public int i = 1;
    public boolean j;
    public Integer k;
    public Integer l;
    public int updates;
    public final r.a_2 b;
    public final m3_2 c;

    public z1(CameraProperties cameraProperties, r.a_2 aeModeDisabler, m3_2 threads) {
        this.a_3 = cameraProperties;
        this.b = aeModeDisabler;
        this.c = threads;
    }

    /** A 3A input changed: the parameters are to be submitted again under a new request id. */
    public void f() {
        synchronized (d) {
            updates++;
            g++;
        }
    }

    /** The submission failed: every waiter fails with the error. */
    public void c(Throwable error) {
        List<Object> waiters;
        synchronized (d) {
            waiters = new ArrayList<>(f);
            f.clear();
        }
        for (Object waiter : waiters) {
            ((u8.q_2) waiter).completeExceptionally(error);
        }
    }

    /** The AE mode to ask for: the explicit one when given, else ON (1), or OFF (0) when AE is disabled. */
    public int d(int aeMode, boolean disabled, Integer explicitMode) {
        if (explicitMode != null) {
            return explicitMode;
        }
        return disabled ? 0 : aeMode;
    }
}
