// Stand-in for camera-pipe Threads (f: the context of the camera-pipe dispatcher).
package z;

import kotlin.coroutines.CoroutineContext;

public class l_2 {
    public final CoroutineContext f;

    public l_2(CoroutineContext context) {
        this.f = context;
    }

    public kotlin.Lazy<Object> h;
}
