// Stand-in for Dagger Preconditions failures (m: IllegalStateException) and Gson's throw helper (l: RuntimeException with message and cause).
package g4;

public final class d {
    private d() {
    }

    public static void m() {
        throw new IllegalStateException();
    }

    public static void l(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    /** Reached where a registered instance creator is found; creators are not handed on here. */
    public static void g() {
        throw new IllegalStateException("instance creators are not supported");
    }
}
