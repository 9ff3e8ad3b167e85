// Stand-in for CameraX's TimeProvider whose times a mapping adapter converts (f: uptime, j: realtime, in microseconds).
package app.camera.pipeline;

import android.os.SystemClock;

public class s1_2 {
    public long f() {
        return SystemClock.uptimeMillis() * 1000L;
    }

    public long j() {
        return SystemClock.elapsedRealtime() * 1000L;
    }
}
