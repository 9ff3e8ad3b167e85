// Stand-in for CameraX GL checks (state flag d, GL thread c).
package v0;

public final class i_2 {
    private i_2() {
    }

    public static void d(boolean actual, boolean expected) {
        if (actual != expected) {
            throw new IllegalStateException();
        }
    }

    public static void c(Thread thread) {
        if (thread != Thread.currentThread()) {
            throw new IllegalStateException("Not on the GL thread");
        }
    }
}
