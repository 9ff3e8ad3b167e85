package util;

public final class Assertions {
    private Assertions() {}

    /** A when without a matching branch (Kotlin's NoWhenBranchMatchedException). */
    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
