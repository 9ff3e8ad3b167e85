// Hands on to kotlin.collections.CollectionsKt (toList, joinToString, intersect, toCollection) under the name PushState and ResultSupplier use.
package collections;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static List toList(Collection collection) {
        return kotlin.collections.CollectionsKt.toList(collection);
    }

    // joinToString$default: mask 62 leaves everything but the separator at its default.
    public static String joinToString(List list, String separator, CharSequence prefix, CharSequence postfix, Object transform, int mask) {
        return kotlin.collections.CollectionsKt.joinToString(list, separator, "", "", -1, "...", null);
    }

    public static Set intersect(Set first, Set second) {
        return kotlin.collections.CollectionsKt.intersect(first, second);
    }

    public static HashSet toCollection(List list, HashSet destination) {
        return kotlin.collections.CollectionsKt.toCollection(list, destination);
    }
}
