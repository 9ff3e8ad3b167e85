/*
 * Holds the suspended state of ChainOwner.process between resumptions: the L$ fields keep its
 * locals, result keeps the resumed value, and label keeps the resume point.
 */
package app.camera.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChainContinuation extends ContinuationImpl {
    public ChainOwner L$0;
    public Object L$1;
    public Object L$2;
    public FileStore L$3;
    public Object result;
    public int label;
    public final ChainOwner this$0;

    public ChainContinuation(ChainOwner owner, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resumption; process gets null because its
        // inputs are read from this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
