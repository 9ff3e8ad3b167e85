// Stand-in for Kotlin string templates and data-class hashing as R8 outlines them.
package app.util;

public final class HashUtils {
    private HashUtils() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String format(String prefix, int value) {
        return prefix + value;
    }
}
