// Stand-in names for kotlin.collections toSet / toList / plus.
package collections;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ListOps {
    private ListOps() {}

    public static Set toSet(ArrayList list) {
        return kotlin.collections.CollectionsKt.toSet(list);
    }

    public static List toList(Set set) {
        return kotlin.collections.CollectionsKt.toList(set);
    }

    public static List plus(List list, Object element) {
        return kotlin.collections.CollectionsKt.plus(list, element);
    }
}
