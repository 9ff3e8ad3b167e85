// Stand-in for Guava's insertion-ordered map used by the multimap builder.
package collect;

import java.util.LinkedHashMap;

public class LinkedMap extends LinkedHashMap<Object, Object> {
    public static LinkedMap create() {
        return new LinkedMap();
    }
}
