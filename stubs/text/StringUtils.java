// Hands on to kotlin.text.StringsKt under the name PushState uses.
package text;

public final class StringUtils {
    private StringUtils() {
    }

    public static CharSequence trim(String text) {
        return kotlin.text.StringsKt.trim(text);
    }
}
