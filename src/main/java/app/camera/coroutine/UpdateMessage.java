package app.camera.coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UpdateMessage {
    public final SuspendLambda transform;
    public final u8.q_2 ack;
    public final CoroutineContext context;
    public final SessionState state;

    public UpdateMessage(Function2<Object, Object, Object> transform, u8.q_2 ack, SessionState state, CoroutineContext context) {
        // context must be non-null, and transform must be a SuspendLambda, or the cast throws
        // ClassCastException.
        context.getClass();
        this.transform = (SuspendLambda) transform;
        this.ack = ack;
        this.state = state;
        this.context = context;
    }
}
