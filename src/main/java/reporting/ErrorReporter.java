/*
 * Reports a message by always throwing an IllegalStateException carrying it.
 */
package reporting;

public final class ErrorReporter {
    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}
