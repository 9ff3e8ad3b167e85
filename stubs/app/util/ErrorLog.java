// Stands in for Kotlin's error(message): throws IllegalStateException.
package app.util;

public final class ErrorLog {
    private ErrorLog() {
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}
