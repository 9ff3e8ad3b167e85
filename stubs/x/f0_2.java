// Stand-in for a kotlinx.coroutines flow collector lambda (kind; its collector and predicate or transform).
package x;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class f0_2 implements FlowCollector<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public f0_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        FlowCollector<Object> downstream = (FlowCollector<Object>) (first instanceof FlowCollector ? first : second);
        return downstream.emit(value, continuation);
    }
}
