// Stand-in for a camera-pipe event listener: B receives an event.
package x;

import java.util.ArrayList;
import java.util.List;

public class d {
    public final List<Object> events = new ArrayList<>();

    public void B(Object event) {
        events.add(event);
    }
}
