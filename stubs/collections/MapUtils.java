// Stand-in for kotlin.collections.MapsKt.mapOf(vararg pairs).
package collections;

import java.util.LinkedHashMap;
import java.util.Map;

import core.Pair;

public final class MapUtils {
    private MapUtils() {
    }

    public static Map mapOf(Pair[] pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (Pair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
