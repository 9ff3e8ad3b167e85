// Stand-in for media3 AudioRendererEventListener.EventDispatcher (its handler).
package l3;

import android.os.Handler;

public class f0_2 {
    public Handler a;
    public Object lastError;
}
