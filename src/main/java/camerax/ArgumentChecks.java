/*
 * fail throws IllegalArgumentException with the message and never returns normally.
 */
package camerax;

public final class ArgumentChecks {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
