// Stand-in for Guava ImmutableList.Builder (b adds, f builds).
package u5;

import com.google.common.collect.ImmutableList;

public final class g0_2 {
    public final ImmutableList.Builder<Object> builder = ImmutableList.builder();

    public g0_2 b(Object element) {
        builder.add(element);
        return this;
    }

    public a1_2 f() {
        return new a1_2(builder.build());
    }
}
