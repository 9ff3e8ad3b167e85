/*
 * Both methods throw IllegalStateException with the given message and never return normally.
 */
package errors;

public final class ErrorReporter {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    // Kotlin error(message)
    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}
