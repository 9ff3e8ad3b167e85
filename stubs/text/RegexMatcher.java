// Hands on to kotlin.text.Regex (final, so wrapped) under the name PushState uses.
package text;

public final class RegexMatcher {
    private final kotlin.text.Regex regex;

    public RegexMatcher(String pattern) {
        this.regex = new kotlin.text.Regex(pattern);
    }

    public boolean matches(CharSequence input) {
        return regex.matches(input);
    }
}
