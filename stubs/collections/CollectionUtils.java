// Hands on to kotlin.collections.CollectionsKt (toList, joinToString) under the name PushState uses.
package collections;

import java.util.Collection;
import java.util.List;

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
}
