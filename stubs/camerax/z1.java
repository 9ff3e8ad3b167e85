// Stand-in for camera-pipe-integration State3AControl (d lock, f the 3A waiters).
package camerax;

import java.util.ArrayList;
import java.util.List;

public class z1 {
    public final Object d = new Object();
    public final List<Object> f = new ArrayList<>();
    public final t.k_2 a;
    public final r.a_2 b;
    public final m3_2 c;

    public z1(t.k_2 cameraProperties, r.a_2 aeModeDisabler, m3_2 threads) {
        this.a = cameraProperties;
        this.b = aeModeDisabler;
        this.c = threads;
    }
}
