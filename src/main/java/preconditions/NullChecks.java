/*
 * Helper that always throws a NullPointerException carrying the given message.
 */
package preconditions;

public final class NullChecks {
    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
