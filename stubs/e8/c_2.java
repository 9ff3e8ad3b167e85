// Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl; extends it, m is invokeSuspend.
package e8;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl implements c8.d {
    public c_2(c8.d completion) {
        super(completion);
    }

    public abstract Object m(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return m(result);
    }
}
