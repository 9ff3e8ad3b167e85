// Stand-in for DataStore's data-flow map collector: kind 0 hands a data state's value on, throws a read error's cause, and fails on any other state.
package session;

import app.camera.coroutine.ActiveState;
import app.camera.coroutine.ErrorState;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public class MappingCollector implements FlowCollector<Object> {
    public final FlowCollector<? super Object> downstream;
    public final int kind;

    public MappingCollector(FlowCollector<? super Object> downstream, int kind) {
        this.downstream = downstream;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation<? super kotlin.Unit> continuation) {
        if (value instanceof ActiveState) {
            return downstream.emit(((ActiveState) value).value, continuation);
        }
        if (value instanceof ErrorState) {
            throw MappingCollector.<RuntimeException>sneaky(((ErrorState) value).cause);
        }
        throw new IllegalStateException("Unexpected state in the data flow: " + value);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
