// Stand-in for androidx.core Preconditions.checkState failure.
package app.camera.log;

public final class StateAssertions {
    private StateAssertions() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
