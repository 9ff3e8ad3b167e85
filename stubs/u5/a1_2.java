// Stand-in for Guava ImmutableList under its obfuscated name (a list that hands on to the real one).
package u5;

import com.google.common.collect.ImmutableList;
import java.util.AbstractList;

public final class a1_2 extends AbstractList<Object> {
    public final ImmutableList<Object> list;
    /** The size. */
    public final int t;

    public a1_2(ImmutableList<Object> list) {
        this.list = list;
        this.t = list.size();
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }
}
