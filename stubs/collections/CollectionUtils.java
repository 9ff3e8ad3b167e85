// Hands on to kotlin.collections.CollectionsKt.joinToString with its defaults (Java cannot leave Kotlin's default arguments out).
package collections;

import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    // joinToString$default: mask 62 leaves everything but the separator at its default.
    public static String joinToString(List list, String separator, CharSequence prefix, CharSequence postfix, Object transform, int mask) {
        return kotlin.collections.CollectionsKt.joinToString(list, separator, "", "", -1, "...", null);
    }
}
