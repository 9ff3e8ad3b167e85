// Stand-in for kotlin.text.StringsKt (startsWith, trim).
package text;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim(text);
    }
}
