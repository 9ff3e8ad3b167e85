// Stand-in name for kotlin.collections set plus (SetsKt.plus).
package collections;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class SetOps {
    private SetOps() {}

    public static LinkedHashSet plus(Set set, List elements) {
        LinkedHashSet result = new LinkedHashSet(set);
        kotlin.collections.CollectionsKt.addAll(result, elements);
        return result;
    }
}
