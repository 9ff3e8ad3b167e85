// Stand-in for media3 BackgroundThreadStateHandler: a foreground value and updates posted to the background handler.
package support;

import capture.PostedTask;
import platform.HandlerHolder;

public class ThreadGuard {
    public Object handlerHolder;
    public int pendingCount;
    public Object lastValue;
    public Object backgroundValue;

    public void enqueue(PostedTask task) {
        ((HandlerHolder) handlerHolder).handler.post(task);
    }

    public void setValue(int value) {
        lastValue = value;
    }
}
