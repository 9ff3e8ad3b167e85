// Stand-in for kotlin.collections.EmptySet.
package y7;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class s_2 {
    public static final Set<Object> q = SetsKt.emptySet();

    private s_2() {
    }
}
