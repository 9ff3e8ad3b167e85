// Stands in for Jetpack DataStore's SimpleActor (message queue t_3, scope r, pending-message counter u) and RunOnce (o, only its resumption is called).
package a1;

import app.camera.pipeline2.DataStoreContinuation;

public class l0_2 {
    public final Object t_3;
    public Object r;
    public Object u;

    public l0_2(w8.h_2 messageQueue) {
        this.t_3 = messageQueue;
    }

    /** Resumed once the one-time run is done: the run mutex in lock is released. */
    public Object o(DataStoreContinuation continuation) {
        if ((continuation.label & Integer.MIN_VALUE) == 0) {
            z0.g_2.c("call to 'resume' before 'invoke' with coroutine");
        }
        continuation.label -= Integer.MIN_VALUE;
        try {
            t.v_2.A(continuation.result);
            return x7.k_2.a;
        } finally {
            continuation.lock.e(null);
        }
    }
}
