/*
 * fail throws an IllegalStateException with no message or cause.
 */
package errors;

public final class Failures {
    public static void fail() {
        throw new IllegalStateException();
    }
}
