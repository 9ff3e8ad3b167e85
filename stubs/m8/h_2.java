// Stands in for kotlin.jvm.internal.Intrinsics.areEqual.
package m8;

public final class h_2 {
    private h_2() {
    }

    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
