// Stands in for kotlin.text.Regex (final); hands on to it.
package s8;

public final class c_2 {
    private final kotlin.text.Regex regex;

    public c_2(String pattern) {
        this.regex = new kotlin.text.Regex(pattern);
    }

    public boolean a(CharSequence input) {
        return regex.matches(input);
    }
}
