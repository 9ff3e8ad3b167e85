// Stands in for the iterator of kotlin.sequences.FilteringSequence.
package r8;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class c_2 implements Iterator<Object> {
    private final Iterator<Object> source;
    private final d filter;
    private boolean ready;
    private Object nextItem;

    public c_2(d filter) {
        this.filter = filter;
        this.source = filter.sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        while (!ready && source.hasNext()) {
            Object item = source.next();
            if (Boolean.TRUE.equals(filter.predicate.a(item)) == (filter.kind == 0)) {
                nextItem = item;
                ready = true;
            }
        }
        return ready;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        ready = false;
        Object item = nextItem;
        nextItem = null;
        return item;
    }
}
