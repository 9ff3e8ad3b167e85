// Stand-in for Jetpack DataStore's DataStore interface (updateData, data) under the names called.
package session;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function2;

public interface FlowSource {
    Object fetchWithCallback(Function2<Object, Object, Object> transform, Continuation<Object> continuation);

    Flow<Object> getDelegate();
}
