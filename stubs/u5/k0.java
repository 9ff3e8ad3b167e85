// Stand-in for Guava ImmutableListMultimap (t: the map of value lists, its keySet a u5.d1_2; g: the values of a key).
package u5;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class k0 {
    public final Map<Object, List<Object>> t;

    public k0(Map<Object, List<Object>> values) {
        Map<Object, List<Object>> copy = new LinkedHashMap<>();
        for (Map.Entry<Object, List<Object>> entry : values.entrySet()) {
            // Null keys and values, and keys whose list is empty, are kept unchecked here; a Guava
            // ImmutableListMultimap rejects nulls and holds no key without values.
            copy.put(entry.getKey(), Collections.unmodifiableList(new ArrayList<>(entry.getValue())));
        }
        Map<Object, List<Object>> frozen = Collections.unmodifiableMap(copy);
        this.t = new AbstractMap<Object, List<Object>>() {
            @Override
            public Set<Map.Entry<Object, List<Object>>> entrySet() {
                return frozen.entrySet();
            }

            @Override
            public Set<Object> keySet() {
                return new d1_2(frozen.keySet());
            }

            @Override
            public List<Object> get(Object key) {
                return frozen.get(key);
            }
        };
    }

    public List<Object> g(Object key) {
        List<Object> values = t.get(key);
        return values == null ? Collections.emptyList() : values;
    }
}
