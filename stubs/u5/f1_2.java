// Stand-in for Guava RegularImmutableMap (b: create from n key/value pairs, recording a repeated key in the builder's state); the map is a Guava ImmutableMap.
package u5;

import com.google.common.collect.ImmutableMap;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class f1_2 extends AbstractMap<Object, Object> {
    public final ImmutableMap<Object, Object> map;

    private f1_2(ImmutableMap<Object, Object> map) {
        this.map = map;
    }

    /**
     * A repeated key keeps its first place and takes the later value; the first repeat is stored in
     * builder.state (or thrown when there is no builder).
     */
    public static f1_2 b(int n, Object[] alternatingKeysAndValues, app.camera.factory.ComponentHolder builder) {
        Map<Object, Object> entries = new LinkedHashMap<>();
        l0_2 duplicateKey = null;
        for (int i = 0; i < n; i++) {
            Object key = alternatingKeysAndValues[2 * i];
            Object value = alternatingKeysAndValues[2 * i + 1];
            q_2.c(key, value);
            Object previous = entries.put(key, value);
            if (previous != null && duplicateKey == null) {
                duplicateKey = new l0_2(key, value, previous);
            }
        }
        if (duplicateKey != null) {
            if (builder == null) {
                throw duplicateKey.a();
            }
            builder.state = duplicateKey;
        }
        return new f1_2(ImmutableMap.copyOf(entries));
    }

    @Override
    public Object get(Object key) {
        return map.get(key);
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return map.entrySet();
    }
}
