// Stands in for kotlin.text.StringsKt (trim, isBlank, endsWith, removePrefix, take); hands on to it.
package s8;

public final class d {
    private d() {
    }

    public static CharSequence R(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    public static boolean M(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static boolean K(String text, String suffix, boolean ignoreCase) {
        return kotlin.text.StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static String O(String text, String prefix) {
        return kotlin.text.StringsKt.removePrefix(text, prefix);
    }

    public static String Q(String text, int n) {
        return kotlin.text.StringsKt.take(text, n);
    }
}
