// Stands in for the flow kotlinx.coroutines.flow.onCompletion builds: collects the flow, then runs the action with the cause.
package x8

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

@Suppress("UNCHECKED_CAST")
class l_2(private val flow: Any?, private val action: Any?) : g_2 {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        (flow as Flow<Any?>).onCompletion(action as suspend FlowCollector<Any?>.(Throwable?) -> Unit).collect(collector)
}
