// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda; j is create with the arguments swapped, m is invokeSuspend.
package e8;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.internal.FunctionBase;

public abstract class h_2 extends c_2 implements FunctionBase<Object>, SuspendFunction, c2.o_2 {
    private final int arity;

    public h_2(int arity, c8.d completion) {
        super(completion);
        this.arity = arity;
    }

    public abstract c8.d j(c8.d completion, Object value);

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) j(c8.d.of(completion), value);
    }
}
