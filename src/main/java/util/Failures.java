/*
 * Helper that always throws IllegalArgumentException with the given message.
 */
package util;

public final class Failures {
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
