/*
 * Holds two log tag constants and a scaling helper that computes its product exactly.
 */
package media;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

public final class LogTags {
    public static final String TAG = "Util";
    public static final String DEFAULT = "media3";

    /** value * multiplier / divisor, rounded by mode; the product cannot overflow. */
    public static long scale(long value, long multiplier, long divisor, RoundingMode mode) {
        // The product is exact in BigInteger; for example 10 * 3 / 4 with HALF_UP is 7.5, which
        // rounds to 8.
        BigDecimal product = new BigDecimal(BigInteger.valueOf(value).multiply(BigInteger.valueOf(multiplier)));
        // longValueExact throws when the rounded quotient leaves the long range, and a zero
        // divisor also throws.
        return product.divide(BigDecimal.valueOf(divisor), 0, mode).longValueExact();
    }
}
