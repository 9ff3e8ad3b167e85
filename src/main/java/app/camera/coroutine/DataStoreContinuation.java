/*
 * Keeps the locals and resume point of l0_2.o across suspensions, and re-enters o with itself when
 * resumed.
 */
package app.camera.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DataStoreContinuation extends ContinuationImpl {
    public a1.l0_2 dataJob;
    public d9.c_2 lock;
    public Object result;
    public int label;
    public final a1.l0_2 this$0;

    public DataStoreContinuation(a1.l0_2 owner, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit set here tells o that this is a resumption, by Kotlin's continuation
        // convention.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.o(this);
    }
}
