package codec;

/** Ordinal of an R8-unboxed enum state: the stored values start at 1, ordinals at 0. */
public final class CodecStateHelper {
    private CodecStateHelper() {
    }

    public static int getState(int state) {
        return state - 1;
    }
}
