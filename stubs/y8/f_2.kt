// Stands in for kotlinx.coroutines.flow.internal.ChannelFlowOperator (internal in the library): d is flowCollect.
package y8

import kotlinx.coroutines.flow.FlowCollector

abstract class f_2 {
    abstract suspend fun d(collector: FlowCollector<Any?>)
}
