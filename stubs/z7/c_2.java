// Stands in for kotlin.collections.builders.ListBuilder (final and internal in the stdlib).
package z7;

public final class c_2 extends java.util.ArrayList<Object> {
    public c_2(int initialCapacity) {
        super(initialCapacity);
    }
}
