// Stand-in for Guava ImmutableList statics (i: a new builder).
package u5;

public final class j0_2 {
    private j0_2() {
    }

    public static g0_2 i() {
        return new g0_2();
    }
}
