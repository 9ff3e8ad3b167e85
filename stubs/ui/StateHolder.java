// Stand-in for media3 listener set that dispatches an event.
package ui;

import java.util.ArrayList;
import java.util.List;

public class StateHolder {
    public final List<InterAdDispatcher> dispatched = new ArrayList<>();

    public void dispatch(InterAdDispatcher dispatcher) {
        dispatched.add(dispatcher);
    }
}
