// Stand-in for Flutter KeyEventChannel reply callback (e: whether the key was handled), also a holder made with a kind.
package g3;

public final class d {
    public final int a;
    public Object b;
    public Boolean handled;

    public d(int kind) {
        this.a = kind;
    }

    public void e(boolean handled) {
        this.handled = handled;
    }
}
