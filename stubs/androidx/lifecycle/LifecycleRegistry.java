// Stand-in for androidx.lifecycle.LifecycleRegistry (records the events handled).
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry {
    public final List<Lifecycle.Event> events = new ArrayList<>();

    public void handleLifecycleEvent(Lifecycle.Event event) {
        events.add(event);
    }
}
