package maps;

import java.util.LinkedHashMap;
import java.util.Map;

import lang.ValuePair;

public final class MapBuilder {
    private MapBuilder() {
    }

    /** A map of the pairs in their order. */
    public static Map of(ValuePair[] entries) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (ValuePair entry : entries) {
            map.put(entry.first, entry.second);
        }
        return map;
    }
}
