// Stand-in for camera-pipe-integration ComboRequestListener (e removes a listener).
package camerax;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class v0_2 {
    public final Set<p.g_2> listeners = new CopyOnWriteArraySet<>();

    public void e(p.g_2 listener) {
        listeners.remove(listener);
    }
}
