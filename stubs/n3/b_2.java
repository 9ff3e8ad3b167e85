// Stand-in for media3 CeaUtil (f consumes the SEI messages of a buffer for the outputs; caption parsing is not stood in).
package n3;

public final class b_2 {
    private b_2() {
    }

    public static void f(long timeUs, l2.v_2 buffer, Object[] outputs) {
        buffer.b = buffer.c;
    }
}
