/*
 * Runs when a job completes or is cancelled: it reports the cause to the completion callback,
 * hands it to the w8.h_2 held in actor.t_3, then drains that queue, failing each waiting
 * UpdateMessage's ack with the cause, or with a CancellationException when the cause is null.
 */
package app.camera.coroutine;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class CancelHandler extends Lambda<Object> implements Function1<Object, Object> {
    public final CompletionCallback owner;
    public final a1.l0_2 actor;

    public CancelHandler(CompletionCallback callback, a1.l0_2 actor) {
        super(1);
        this.owner = callback;
        this.actor = actor;
    }

    @Override
    public final Object invoke(Object value) {
        Throwable cause = (Throwable) value;
        this.owner.onCompletion(cause);
        w8.h_2 channel = (w8.h_2) this.actor.t_3;
        channel.h(cause, false);
        // fail every update still waiting in the queue
        while (true) {
            // Draining stops at the first null or w8.n_2 result; any other value must be an
            // UpdateMessage or the cast throws.
            Object message = channel.C();
            Unit handled = null;
            if (message instanceof w8.n_2) {
                message = null;
            }
            if (message != null) {
                ((UpdateMessage) message).ack.completeExceptionally(cause == null
                        ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                        : cause);
                handled = Unit.INSTANCE;
            }
            if (handled == null) {
                return Unit.INSTANCE;
            }
        }
    }
}
