// Stand-in for kotlin.collections.CollectionsKt.intersect.
package app.collections;

import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static Set intersect(Set first, Set second) {
        return CollectionsKt.intersect(first, second);
    }
}
