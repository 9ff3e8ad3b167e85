/*
 * Keeps the step label and last result for SourceHolder.run. Each resume sets the label's sign bit
 * and calls run with null, so run reads its progress from this object.
 */
package app.camera.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SourceHolder this$0;

    public SourceContinuation(SourceHolder holder, Continuation<Object> continuation) {
        super(continuation);
        this.this$0 = holder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.run(null, this);
    }
}
