// Stand-in for media3 NetworkTypeObserver (listener ref, type source).
package mediacommon;

import java.lang.ref.WeakReference;

public class NetworkWatcher {
    public WeakReference<Object> listenerRef = new WeakReference<>(null);
    public TypeSource typeSource;

    public interface TypeSource {
        int currentType();
    }
}
