// Stand-in for kotlin.collections.EmptyList.
package y7;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class t_2 {
    public static final List<Object> q = CollectionsKt.emptyList();

    private t_2() {
    }
}
