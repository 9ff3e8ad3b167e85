// Stand-in for kotlinx.coroutines flow collector lambdas (kind; its collector and predicate or transform): kind 2 is takeWhile's, which ends the flow at the first value its predicate refuses; the other kinds hand each value to their collector. Kind 0 is also a camera event (id, detail).
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package x

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class f0_2(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 2) {
            if (!((first as suspend (Any?) -> Any?)(value) as Boolean)) throw AbortFlowException(this)
            (second as FlowCollector<Any?>).emit(value)
        } else {
            ((if (first is FlowCollector<*>) first else second) as FlowCollector<Any?>).emit(value)
        }
    }
}
