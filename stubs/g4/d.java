// Stand-in for Gson's throw helper (l: a RuntimeException with message and cause).
package g4;

public final class d {
    private d() {
    }

    public static void l(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
