// Stands in for kotlin.Pair (the real class is final).
package x7;

public final class d {
    public final Object a;
    public final Object b;

    public d(Object first, Object second) {
        this.a = first;
        this.b = second;
    }

    @Override
    public String toString() {
        return "(" + a + ", " + b + ")";
    }
}
