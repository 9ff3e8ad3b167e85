// Stand-in for Guava UnmodifiableIterator.
package u5;

import java.util.Iterator;

public abstract class p1_2 implements Iterator<Object> {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
