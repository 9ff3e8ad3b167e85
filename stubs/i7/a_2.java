// Stand-in for camera-pipe-integration session listener of a use-case camera
package i7;

public class a_2 {
    public final s.a_2 parent;
    public final s.b_2 component;
    public final int kind;
    public final boolean flag;

    public a_2(s.a_2 parent, s.b_2 component, int kind, boolean flag) {
        this.parent = parent;
        this.component = component;
        this.kind = kind;
        this.flag = flag;
    }

    public Object r;
    public Object s;
    public Object source;
    public Object eventTime;
    public int updates;

    public a_2(int kind) {
        this(null, null, kind, false);
    }

    public a_2(i2.n_2 source, Object eventTime) {
        this(null, null, 0, false);
        this.source = source;
        this.eventTime = eventTime;
    }

    public void I() {
        updates++;
    }
}
