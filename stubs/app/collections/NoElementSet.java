// Stand-in for kotlin.collections.EmptySet.
package app.collections;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class NoElementSet {
    public static final Set INSTANCE = SetsKt.emptySet();

    private NoElementSet() {
    }
}
