// Stand-in for a media3 background update: applies the callback's value on the background thread.
package capture;

import session.ActionCallback;
import support.ThreadGuard;

public class PostedTask implements Runnable {
    public final int kind;
    public final ThreadGuard guard;
    public final ActionCallback callback;

    public PostedTask(int kind, ThreadGuard guard, ActionCallback callback) {
        this.kind = kind;
        this.guard = guard;
        this.callback = callback;
    }

    @Override
    public void run() {
        guard.backgroundValue = callback.value;
        guard.pendingCount--;
    }
}
