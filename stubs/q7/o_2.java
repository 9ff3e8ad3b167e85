// Stand-in for a kotlinx.coroutines flow operator collector (runs the action on each value, then hands it on).
package q7;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class o_2 implements FlowCollector<Object> {
    public final Object ref;
    public final FlowCollector<Object> downstream;
    public final Function2<Object, Continuation<? super Object>, Object> action;

    @SuppressWarnings("unchecked")
    public o_2(Object ref, FlowCollector<Object> downstream, Object action) {
        this.ref = ref;
        this.downstream = downstream;
        this.action = (Function2) action;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        return action.invoke(value, (Continuation) continuation);
    }
}
