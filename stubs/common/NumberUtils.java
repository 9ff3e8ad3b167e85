// Stand-in for kotlin.math.MathKt.roundToInt.
package common;

import kotlin.math.MathKt;

public final class NumberUtils {
    private NumberUtils() {
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }
}
