/*
 * Builds message text by plain concatenation: fixed prefixes for state names, and short builders
 * for range and value messages. Numbers appear in decimal, so codecStateName(2) gives
 * CODEC_STATE_2.
 */
package app.camerax;

public final class TextFormatter {
    /** prefix + first + middle + second, e.g. "fromIndex: 5 > toIndex: 3". */
    public static String format(int first, int second, String prefix, String middle) {
        return prefix + first + middle + second;
    }

    /**
     * The builder is returned unfinished, so the caller can keep appending before calling
     * toString.
     */
    public static StringBuilder builderOf(String first, String second, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }

    private TextFormatter() {
    }

    public static String stateName(int state) {
        return "STATE_" + state;
    }

    public static String sourceStateName(int state) {
        return "SOURCE_STATE_" + state;
    }

    public static String codecStateName(int state) {
        return "CODEC_STATE_" + state;
    }

    /** prefix + value + suffix, left open for more appends. */
    public static StringBuilder messageBuilder(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
