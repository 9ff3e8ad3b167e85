// Stand-in for Jetpack DataStore's DataStore interface (updateData, data) under the names called.
package session;

import continuations.ContinuationImpl;
import stream.ValueStream;
import kotlin.jvm.functions.Function2;

public interface FlowSource {
    Object fetchWithCallback(Function2<Object, Object, Object> transform, ContinuationImpl continuation);

    ValueStream getDelegate();
}
