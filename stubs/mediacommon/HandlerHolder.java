// Stand-in for media3 HandlerWrapper.
package mediacommon;

import android.os.Handler;

/**
 * Posts to handler, which must be set first.
 */
public class HandlerHolder {
    public Handler handler;

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
