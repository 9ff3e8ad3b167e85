// Stand-in for kotlinx.coroutines.flow.MutableStateFlow under the name the data-store cache calls.
package stream;

public interface MutableValueStream {
    Object getValue();

    boolean compareAndSet(Object expect, Object update);
}
