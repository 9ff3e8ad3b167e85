// Stand-in for Dagger Preconditions failures (throw IllegalStateException).
package g4;

public final class d {
    private d() {
    }

    public static void m() {
        throw new IllegalStateException();
    }
}
