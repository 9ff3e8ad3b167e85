/*
 * close passes any failure to its caller; startBuilder returns prefix, value, suffix, still
 * appendable.
 */
package compat;

public final class CompatUtils {
    public static void close(AutoCloseable closeable) throws Exception {
        closeable.close();
    }

    public static StringBuilder startBuilder(int value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }
}
