/*
 * Equality of two strings, ignoring case when asked; a null value throws.
 */
package text;

public final class StringMatcher {
    public static boolean matches(String value, String other, boolean ignoreCase) {
        return ignoreCase ? value.equalsIgnoreCase(other) : value.equals(other);
    }
}
