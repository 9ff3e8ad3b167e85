/*
 * Holds the saved locals of StoreCore.handleUpdate across a suspension and, on resumption, records
 * the result, sets the sign bit of label and re-enters handleUpdate with itself, passing null as
 * the middle argument.
 */
package app.camera.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {
    public Object L$0;
    public StoreCore L$1;
    public u8.q_2 L$2;
    public Object result;
    public int label;
    public final StoreCore owner;

    public UpdateContinuation(StoreCore owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return StoreCore.handleUpdate(this.owner, null, this);
    }
}
