// Stands in for kotlin.collections.ArrayDeque (final in the stdlib); a mutable list, as the prune function expects.
package y7;

public final class g_2 extends java.util.ArrayList<Object> {
    public void addLast(Object element) {
        add(element);
    }
}
