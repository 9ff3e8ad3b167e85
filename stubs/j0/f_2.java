// Stand-in for CameraX CameraThreadConfig (a: the camera executor).
package j0;

import java.util.concurrent.Executor;

public class f_2 {
    public final Executor a;

    public f_2(Executor executor) {
        this.a = executor;
    }
}
