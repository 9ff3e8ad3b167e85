// Stands in for kotlinx.coroutines.flow.Flow; u is collect with the caller's continuation.
package x8;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public interface g_2 extends Flow<Object> {
    default Object u(FlowCollector<Object> collector, Continuation<? super kotlin.Unit> continuation) {
        return collect(collector, continuation);
    }
}
