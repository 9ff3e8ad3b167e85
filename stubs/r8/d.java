// Stands in for kotlin.sequences.FilteringSequence; kind 0 keeps the items the predicate accepts, 1 the others.
package r8;

import java.util.Iterator;

public final class d implements e_2 {
    public final e_2 sequence;
    public final l8.l_2 predicate;
    public final int kind;

    public d(e_2 sequence, l8.l_2 predicate, int kind) {
        this.sequence = sequence;
        this.predicate = predicate;
        this.kind = kind;
    }

    @Override
    public Iterator<Object> iterator() {
        return new c_2(this);
    }
}
