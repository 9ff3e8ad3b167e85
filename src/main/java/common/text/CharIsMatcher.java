/*
 * Matches exactly one char and prints it as a Unicode escape.
 */
package common.text;

public final class CharIsMatcher extends CharMatcherBase {
    public final char matchChar;

    public CharIsMatcher(char c) {
        this.matchChar = c;
    }

    @Override
    public final boolean matches(char c) {
        return c == this.matchChar;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CharMatcher.is('");
        char c = this.matchChar;
        char[] cArr = {'\\', 'u', 0, 0, 0, 0};
        for (int i = 5; i >= 2; i--) {
            cArr[i] = "0123456789ABCDEF".charAt(c & 15);
            c = (char) (c >> 4);
        }
        sb.append(String.copyValueOf(cArr));
        sb.append("')");
        return sb.toString();
    }
}
