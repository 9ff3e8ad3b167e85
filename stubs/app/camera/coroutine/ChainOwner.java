// Stands in for Jetpack DataStore's FileStorageConnection.writeScope; only its resumption is called.
package app.camera.coroutine;

import kotlin.ResultKt;

public class ChainOwner {

    /** Resumed once the write block is done: its result is returned and the write scope closed. */
    public Object process(Object block, ChainContinuation continuation) {
        if ((continuation.label & Integer.MIN_VALUE) == 0) {
            z0.g_2.c("call to 'resume' before 'invoke' with coroutine");
        }
        continuation.label -= Integer.MIN_VALUE;
        continuation.L$3.close();
        ResultKt.throwOnFailure(continuation.result);
        return continuation.result;
    }
}
