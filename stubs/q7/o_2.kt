// Stand-in for kotlinx.coroutines dropWhile's collector: values are dropped while the action (the predicate) holds; from the first it refuses, which ref (a BooleanRef) remembers, each value is handed on.
@file:Suppress("UNCHECKED_CAST")

package q7

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class o_2(@JvmField val ref: Any?, @JvmField val downstream: FlowCollector<Any?>, @JvmField val action: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val matched = ref as Ref.BooleanRef
        if (!matched.element && (action as suspend (Any?) -> Any?)(value) as Boolean) return
        matched.element = true
        downstream.emit(value)
    }
}
