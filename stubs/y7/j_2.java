// Stands in for kotlin.collections.CollectionsKt (Iterable functions); hands on to it.
package y7;

import java.util.List;
import java.util.Set;

public final class j_2 {
    private j_2() {
    }

    public static boolean R(Iterable iterable, Object element) {
        return kotlin.collections.CollectionsKt.contains(iterable, element);
    }

    public static Set V(Iterable iterable, Iterable other) {
        return kotlin.collections.CollectionsKt.intersect(iterable, other);
    }

    public static List d0(Iterable iterable) {
        return kotlin.collections.CollectionsKt.toList(iterable);
    }

    public static Set g0(Iterable iterable) {
        return kotlin.collections.CollectionsKt.toMutableSet(iterable);
    }
}
