// Stands in for the iterator of a Kotlin sequence (MappingSource).
package sequences;

import java.util.Iterator;

public final class SourceIterator implements Iterator<Object> {
    private final Iterator<Object> source;

    public SourceIterator(MappingSource sequence) {
        this.source = sequence.iterator();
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
