// Stand-in for Gson's constructor that fails with a prepared message when asked for an instance.
package b6;

public class f_2 implements p_2 {
    public final String message;
    public final int kind;

    public f_2(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public Object b() {
        throw new z5.h_2(message);
    }
}
