// Stands in for an R8 static holder: kotlin.LazyKt.lazy (K) and a checkState (t).
package o;

public final class b_2 {
    private b_2() {
    }

    public static Object K(x7.c_2 mode, l8.a_2 initializer) {
        return new x7.h_2(kotlin.LazyKt.lazy(mode.real(), initializer));
    }

    public static void t(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
