// Stand-in for kotlinx.coroutines.flow MutableStateFlow(value): a MutableValueStream handing on to the real state flow.
package stream;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StreamFactory {
    private StreamFactory() {}

    public static MutableValueStream create(Object initial) {
        MutableStateFlow<Object> flow = StateFlowKt.MutableStateFlow(initial);
        return new MutableValueStream() {
            @Override
            public Object getValue() {
                return flow.getValue();
            }

            @Override
            public boolean compareAndSet(Object expect, Object update) {
                return flow.compareAndSet(expect, update);
            }
        };
    }
}
