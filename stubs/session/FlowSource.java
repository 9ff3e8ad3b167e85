// Stand-in for Jetpack DataStore's DataStore interface (updateData, data) under the names called.
package session;

import continuations.ContinuationImpl;
import functions.Function2;
import stream.ValueStream;

public interface FlowSource {
    Object fetchWithCallback(Function2 transform, ContinuationImpl continuation);

    ValueStream getDelegate();
}
