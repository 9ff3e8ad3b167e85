// Stand-in for Guava ImmutableListMultimap (t: the map of value lists, g: the values of a key).
package u5;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class k0 {
    public final Map<Object, List<Object>> t;

    public k0(Map<Object, List<Object>> values) {
        Map<Object, List<Object>> copy = new LinkedHashMap<Object, List<Object>>(values) {
            @Override
            public Set<Object> keySet() {
                return new d1_2(super.keySet());
            }
        };
        this.t = Collections.unmodifiableMap(copy);
    }

    public List<Object> g(Object key) {
        List<Object> values = t.get(key);
        return values == null ? Collections.emptyList() : values;
    }
}
