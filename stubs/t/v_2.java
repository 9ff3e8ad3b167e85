// Stands in for an R8 static holder: kotlin.ResultKt.throwOnFailure (A) and a checkState with message (g).
package t;

public final class v_2 {
    private v_2() {
    }

    public static void A(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void g(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
