// Stands in for kotlin.collections.ArraysKt under its obfuscated name; hands on to it.
package y7;

import java.util.List;

public final class h_2 {
    private h_2() {
    }

    public static byte[] A(byte[] array, int fromIndex, int toIndex) {
        return kotlin.collections.ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }

    public static byte[] E(byte[] array, byte[] elements) {
        return kotlin.collections.ArraysKt.plus(array, elements);
    }

    public static List G(Object[] array) {
        return kotlin.collections.ArraysKt.asList(array);
    }
}
