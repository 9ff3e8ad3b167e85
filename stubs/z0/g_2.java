// Stands in for an R8 static holder of failure helpers: a throws AssertionError, c throws IllegalStateException (Kotlin error/check).
package z0;

public final class g_2 {
    private g_2() {
    }

    public static void a(String message) {
        throw new AssertionError(message);
    }

    public static void c(String message) {
        throw new IllegalStateException(message);
    }
}
