// Stand-in for a Guava UnmodifiableIterator over a fixed sequence.
package u5;

import java.util.Iterator;

public class h0_2 extends p1_2 {
    private final Iterator<?> source;

    public h0_2(Iterator<?> source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        return source.next();
    }
}
