// Stand-in for a list builder made with a kind (f adds, a holds the elements).
package h3;

import java.util.ArrayList;

public final class d {
    public final int kind;
    public final ArrayList<Object> a = new ArrayList<>();

    public d(int kind) {
        this.kind = kind;
    }

    public void f(Object element) {
        a.add(element);
    }
}
