// Stand-in for merged holder of one value chosen by kind (r: the value).
package p2;

public final class d0_2 {
    public final int q;
    public final Object r;

    public d0_2(int kind, Object value) {
        this.q = kind;
        this.r = value;
    }
}
