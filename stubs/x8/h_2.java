// Stands in for kotlinx.coroutines.flow.FlowCollector; c is emit with the caller's continuation.
package x8;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface h_2 extends FlowCollector<Object> {
    default Object c(Object value, Continuation<? super kotlin.Unit> continuation) {
        return emit(value, continuation);
    }
}
