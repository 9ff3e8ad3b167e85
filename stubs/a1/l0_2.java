// Stands in for Jetpack DataStore's SimpleActor (message queue t_3, scope r, pending-message counter u; the consumer loop, SuspendTask kind 3, sees the same parts as a bundle) and RunOnce (o, only its resumption is called).
package a1;

import app.camera.coroutine.DataStoreContinuation;
import kotlin.Unit;
import kotlin.ResultKt;

public class l0_2 extends adapter.ObjectBundle {
    public final Object t_3;
    public Object r;
    public Object u;

    public l0_2(w8.h_2 messageQueue) {
        this(null, null, messageQueue, new app.camera.DispatchHandler(8));
    }

    public l0_2(Object scope, Object consumer, w8.h_2 messageQueue) {
        this(scope, consumer, messageQueue, new app.camera.DispatchHandler(8));
    }

    private l0_2(Object scope, Object consumer, w8.h_2 messageQueue, app.camera.DispatchHandler counter) {
        super(scope, consumer, messageQueue, new concurrent.CounterHolder((java.util.concurrent.atomic.AtomicInteger) counter.payload));
        this.t_3 = messageQueue;
        this.r = scope;
        this.u = counter;
    }

    /** Resumed once the one-time run is done: the run mutex in lock is released. */
    public Object o(DataStoreContinuation continuation) {
        if ((continuation.label & Integer.MIN_VALUE) == 0) {
            z0.g_2.c("call to 'resume' before 'invoke' with coroutine");
        }
        continuation.label -= Integer.MIN_VALUE;
        try {
            ResultKt.throwOnFailure(continuation.result);
            return Unit.INSTANCE;
        } finally {
            continuation.lock.unlock(null);
        }
    }
}
