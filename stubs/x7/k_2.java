// Stands in for kotlin.Unit (callers declare locals of this type, so it cannot be the real one).
package x7;

public final class k_2 {
    public static final k_2 a = new k_2();

    private k_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
