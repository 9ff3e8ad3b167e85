/*
 * Saves the job, owner and label of StoreCore.runLocked across a suspension, and on resumption
 * stores the result in savedV and calls runLocked again with itself.
 */
package app.camera.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefContinuation extends ContinuationImpl {
    public d9.c_2 job;
    public StoreCore owner;
    public Object savedV;
    public int label;
    public final StoreCore this$0;

    public RefContinuation(StoreCore store, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.savedV = result;
        this.label |= Integer.MIN_VALUE;
        return StoreCore.runLocked(this.this$0, this);
    }
}
