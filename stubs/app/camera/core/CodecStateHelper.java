// Stand-in for the R8 unboxed-enum ordinal helper (value minus one).
package app.camera.core;

public final class CodecStateHelper {
    private CodecStateHelper() {
    }

    public static int ordinal(int value) {
        return value - 1;
    }
}
