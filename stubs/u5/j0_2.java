// Guava ImmutableList statics under the names the files use (n, j: copyOf; i: a new builder).
package u5;

import com.google.common.collect.ImmutableList;

import java.util.Collection;

public final class j0_2 {
    public static Object n(Object elements) {
        return ImmutableList.copyOf((Collection) elements);
    }

    public static Object j(Object elements) {
        return ImmutableList.copyOf((Collection) elements);
    }

    public static g0_2 i() {
        return new g0_2();
    }

    /** asImmutableList(elements, length) */
    public static a1_2 h(int length, Object[] elements) {
        return new a1_2(ImmutableList.copyOf(java.util.Arrays.asList(elements).subList(0, length)));
    }
}
