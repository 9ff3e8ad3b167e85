// Hands on to kotlin.collections.ArraysKt.joinToString for bytes with its defaults (Java cannot leave Kotlin's default arguments out).
package app.collections;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class ByteUtils {
    private ByteUtils() {
    }

    /** joinToString with only the separator and the transform given (mask 30: the other arguments default). */
    @SuppressWarnings("unchecked")
    public static String join(byte[] bytes, String separator, Function1<Object, Object> transform, int mask) {
        return ArraysKt.joinToString(bytes, separator, "", "", -1, "...", (Function1) transform);
    }
}
