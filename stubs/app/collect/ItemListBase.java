// Stand-in for Guava ImmutableList.copyOf.
package app.collect;

import java.util.ArrayList;
import java.util.Collection;

public class ItemListBase extends ArrayList<Object> {
    public ItemListBase(Collection<?> items) {
        super(items);
    }

    /**
     * Mutable, null-accepting copy, unlike Guava's.
     */
    public static ItemListBase copyOf(Collection<?> items) {
        return new ItemListBase(items);
    }
}
