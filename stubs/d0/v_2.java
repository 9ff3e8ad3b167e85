// Stand-in for R8's enum-unboxing helpers: values 1..n of an unboxed enum, and a value's ordinal.
package d0;

public final class v_2 {
    private v_2() {}

    public static int[] d(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int b(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
