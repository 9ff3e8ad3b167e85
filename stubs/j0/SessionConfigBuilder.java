// Stand-in for CameraX SessionConfig.Builder: v is the tag bundle, f adds a capture callback.
package j0;

import java.util.ArrayList;
import java.util.List;

public class SessionConfigBuilder {
    public final Object v = new r1_2();
    public final List<Object> listeners = new ArrayList<>();

    public void f(Object captureCallback) {
        listeners.add(captureCallback);
    }
}
