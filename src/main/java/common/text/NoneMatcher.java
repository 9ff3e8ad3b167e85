/*
 * A char matcher that rejects every char and prints as whatever description it was built with, as
 * NONE does.
 */
package common.text;

public final class NoneMatcher extends CharMatcherBase {
    public static final NoneMatcher NONE = new NoneMatcher("CharMatcher.none()");
    public final String description;

    public NoneMatcher(String str) {
        this.description = str;
    }

    @Override
    public final boolean matches(char c) {
        return false;
    }

    public final String toString() {
        return this.description;
    }
}
