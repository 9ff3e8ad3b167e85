// Stands in for the unknown owner of SuspendingContinuation (a suspend await); only its resumption is called.
package app.camerax;

import kotlin.ResultKt;

/**
 * Owner of SuspendingContinuation: only its resumption is called, which ends the wait with the
 * value it was resumed with.
 */
public final class Suspensions {
    private Suspensions() {
    }

    public static Object await(Object target, long timeoutMillis, SuspendingContinuation continuation) {
        if ((continuation.stateBits & Integer.MIN_VALUE) == 0) {
            z0.g_2.c("call to 'resume' before 'invoke' with coroutine");
        }
        continuation.stateBits -= Integer.MIN_VALUE;
        ResultKt.throwOnFailure(continuation.result);
        return continuation.result;
    }
}
