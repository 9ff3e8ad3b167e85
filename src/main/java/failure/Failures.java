/*
 * fail throws an IllegalStateException carrying both the message and cause.
 */
package failure;

public final class Failures {
    private Failures() {}

    public static void fail(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }
}
