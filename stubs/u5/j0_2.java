// Guava ImmutableList.copyOf under the names the files use.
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
}
