// Stand-in for CameraX (the CameraX instance): n its presence monitor, o its lazy rotation provider, a_3 the camera repository, d_2 the camera executor.
package d0;

import java.util.concurrent.Executor;
import kotlin.Lazy;

public class z_2 {
    public final Shutdownable n;
    public final Lazy o;
    public final j0.m0_2 a_3;
    public final Executor d_2;

    public z_2(Shutdownable n, Lazy o, j0.m0_2 a_3, Executor d_2) {
        this.n = n;
        this.o = o;
        this.a_3 = a_3;
        this.d_2 = d_2;
    }
}
