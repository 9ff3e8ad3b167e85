// Stands in for the stdlib's merged sequence lambda; kind 2 is the sequence over an array (asSequence).
package r8;

import java.util.Arrays;
import java.util.Iterator;

public final class h_2 implements e_2 {
    public final int kind;
    public final Object source;

    public h_2(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Iterator<Object> iterator() {
        return Arrays.asList((Object[]) source).iterator();
    }
}
