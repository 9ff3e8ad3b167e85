// Stands in for an R8 static holder: a when without a matching branch (f throws kotlin.NoWhenBranchMatchedException).
package t;

public final class g_2 {
    private g_2() {
    }

    public static void f() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
