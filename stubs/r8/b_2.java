// Stands in for kotlin.sequences.EmptySequence (internal in the stdlib).
package r8;

import java.util.Collections;
import java.util.Iterator;

public final class b_2 implements e_2 {
    public static final b_2 a = new b_2();

    private b_2() {
    }

    @Override
    public Iterator<Object> iterator() {
        return Collections.emptyIterator();
    }
}
