// Stands in for kotlin.collections.CollectionsKt (listOf, arrayListOf); hands on to it.
package y7;

import java.util.ArrayList;
import java.util.List;

public final class k_2 {
    private k_2() {
    }

    public static List K(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static ArrayList L(Object[] elements) {
        return kotlin.collections.CollectionsKt.arrayListOf(elements);
    }
}
