// Stand-in for Guava ImmutableSet (g_4: its iterator).
package u5;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

public class d1_2 extends AbstractSet<Object> {
    private final Set<?> elements;

    /**
     * Keeps the given set without copying it, so later changes to that set show here, unlike
     * Guava's ImmutableSet, whose contents never change.
     */
    public d1_2(Set<?> elements) {
        this.elements = elements;
    }

    public p1_2 g_4() {
        return new h0_2(elements.iterator());
    }

    @Override
    public Iterator<Object> iterator() {
        return g_4();
    }

    @Override
    public int size() {
        return elements.size();
    }
}
