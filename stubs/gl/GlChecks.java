// Stand-in for CameraX GL checks (state flag and GL thread).
package gl;

public final class GlChecks {
    private GlChecks() {
    }

    public static void checkFlag(boolean actual, boolean expected) {
        if (actual != expected) {
            throw new IllegalStateException();
        }
    }

    public static void checkThread(Thread thread) {
        if (thread != Thread.currentThread()) {
            throw new IllegalStateException("Not on the GL thread");
        }
    }
}
