// Stand-in for kotlin.collections.ArraysKt byte-array helpers (copyOfRange, plus, joinToString).
package app.collections;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class ByteUtils {
    private ByteUtils() {
    }

    public static byte[] copyRange(byte[] bytes, int from, int to) {
        return ArraysKt.copyOfRange(bytes, from, to);
    }

    public static byte[] concat(byte[] first, byte[] second) {
        return ArraysKt.plus(first, second);
    }

    /** joinToString with only the separator and the transform given (mask 30: the other arguments default). */
    @SuppressWarnings("unchecked")
    public static String join(byte[] bytes, String separator, Function1<Object, Object> transform, int mask) {
        return ArraysKt.joinToString(bytes, separator, "", "", -1, "...", (Function1) transform);
    }
}
