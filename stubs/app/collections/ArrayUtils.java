// Stand-in for kotlin.collections.CollectionsKt.listOf(vararg).
package app.collections;

import java.io.File;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static List toList(File[] files) {
        return CollectionsKt.listOf(files);
    }
}
