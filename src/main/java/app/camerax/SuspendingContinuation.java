package app.camerax;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    /**
     * The sign bit is the resumed flag set in invokeSuspend; the other bits are kept.
     */
    public int stateBits;
    public Object result;

    public SuspendingContinuation(Continuation<Object> completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the continuation as resumed before re-entering the suspend function
        this.stateBits |= Integer.MIN_VALUE;
        return Suspensions.await(null, 0L, this);
    }
}
