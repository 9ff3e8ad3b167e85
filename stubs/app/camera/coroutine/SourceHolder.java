// Stands in for a Jetpack DataStore suspend step whose owner the file does not show; only its resumption is called.
package app.camera.coroutine;

import kotlin.ResultKt;

public class SourceHolder {

    /** Resumed with the step's outcome, which it returns. */
    public Object run(Object value, SourceContinuation continuation) {
        if ((continuation.label & Integer.MIN_VALUE) == 0) {
            z0.g_2.c("call to 'resume' before 'invoke' with coroutine");
        }
        continuation.label -= Integer.MIN_VALUE;
        ResultKt.throwOnFailure(continuation.result);
        return continuation.result;
    }
}
