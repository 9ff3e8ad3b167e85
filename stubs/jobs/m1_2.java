// Stand-in for a camera-pipe graph listener: B receives an event.
package jobs;

import java.util.ArrayList;
import java.util.List;

public class m1_2 {
    public final List<Object> events = new ArrayList<>();

    public void B(Object event) {
        events.add(event);
    }
}
