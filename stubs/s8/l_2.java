// Stands in for kotlin.text.StringsKt.startsWith; hands on to it.
package s8;

public final class l_2 {
    private l_2() {
    }

    public static boolean J(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
