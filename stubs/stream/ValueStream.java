// Stand-in for kotlinx.coroutines.flow.Flow under the name the data-store code calls.
package stream;

import suspension.SuspendContinuation;

public interface ValueStream {
    Object collectValues(StreamCollector collector, SuspendContinuation continuation);
}
