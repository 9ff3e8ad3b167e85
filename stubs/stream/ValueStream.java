// Stand-in for kotlinx.coroutines.flow.Flow under the name the data-store code calls: collectValues is collect.
package stream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import suspension.SuspendContinuation;

public interface ValueStream extends Flow<Object> {
    Object collectValues(StreamCollector collector, SuspendContinuation continuation);

    @Override
    @SuppressWarnings("unchecked")
    default Object collect(FlowCollector<? super Object> collector, Continuation<? super Unit> continuation) {
        return collectValues(collector::emit, new c8.d.Of((Continuation<Object>) (Continuation<?>) continuation));
    }
}
