// Stand-in for Kotlin's error(message): throws IllegalStateException.
package app.errors;

public final class Failures {
    private Failures() {
    }

    public static void raise(String message) {
        throw new IllegalStateException(message);
    }
}
