// Stand-in for media3 HandlerWrapper (the wrapped Handler).
package platform;

import android.os.Handler;

public class HandlerHolder {
    public final Handler handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
