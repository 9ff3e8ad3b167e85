// Stand-in for camera-pipe-integration's request control: m gives an owner's control; g and h keep the parameters they are given and answer a deferred that is complete once they are kept (no camera runs here).
package t;

import java.util.HashMap;
import java.util.Map;

public class a1_2 {
    public final Map<Object, Object> parameters = new HashMap<>();

    public static a1_2 m(a1_2 owner) {
        return owner;
    }

    public Object g(Map<?, ?> values, j0.s0_2 priority) {
        return keep(values);
    }

    public Object h(a_2 type, Map<?, ?> values) {
        return keep(values);
    }

    private u8.q_2 keep(Map<?, ?> values) {
        parameters.putAll(values);
        u8.q_2 done = new u8.q_2();
        done.complete(kotlin.Unit.INSTANCE);
        return done;
    }
}
