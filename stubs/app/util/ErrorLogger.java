// Stands in for Kotlin's require(..) { message } failure: throws IllegalArgumentException.
package app.util;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }
}
