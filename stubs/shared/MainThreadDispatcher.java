// Stand-in for CameraX's main-thread executor, which posts its tasks to the given handler.
package shared;

import android.os.Handler;

public final class MainThreadDispatcher {
    public final Handler handler;

    public MainThreadDispatcher(Handler handler) {
        this.handler = handler;
    }
}
