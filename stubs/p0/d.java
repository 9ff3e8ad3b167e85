// Stand-in for androidx.core.util.Pair (a first, b second).
package p0;

public final class d {
    public final Object a;
    public final Object b;

    public d(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
