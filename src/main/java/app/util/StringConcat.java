/*
 * Small concatenation helpers. concat and format with an int give the same result: ("id ", 7)
 * gives "id 7".
 */
package app.util;

public final class StringConcat {
    public static String concat(String prefix, int value) {
        return prefix + value;
    }

    /**
     * The caller's builder is changed too, not only read.
     */
    public static String appendAll(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String format(String prefix, int value) {
        return prefix + value;
    }
}
