// Stand-in for kotlin.collections.MapsKt.mapOf(vararg pairs), toMap(pairs) and mapCapacity.
package collections;

import java.util.LinkedHashMap;
import java.util.List;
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

    public static int capacityFor(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }

    public static Map toMap(List pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (Object element : pairs) {
            Pair pair = (Pair) element;
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
