// Stands in for an R8 static holder: kotlin.ResultKt.throwOnFailure (A), a checkState with message (g), CameraX's direct (n) and main-thread (t) executors.
package t;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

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

    public static n0.b_2 n() {
        return n0.b_2.a;
    }

    public static Executor t() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
