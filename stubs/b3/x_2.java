// Stand-in for media3's RtspMediaPeriod (r: its handler, u: loader wrappers, x: track-output factory, s: listener, w: owner with the source in r).
package b3;

import android.os.Handler;
import java.util.ArrayList;

public class x_2 {
    public final Handler r;
    public final ArrayList u = new ArrayList();
    public Object x;
    public t_2 s;
    public final Owner w = new Owner();

    public x_2(Handler handler) {
        this.r = handler;
    }

    /** The media source the period belongs to. */
    public static class Owner {
        public Object r;
    }
}
