// Stands in for an R8 static holder: Kotlin require/requireNotNull failure (h throws IllegalArgumentException).
package n7;

public final class f_2 {
    private f_2() {
    }

    public static void h(String message) {
        throw new IllegalArgumentException(message);
    }
}
