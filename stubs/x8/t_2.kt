// Stands in for mapLatest's transform in kotlinx.coroutines.flow collectLatest: emits what the action returns for each value.
package x8

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class t_2(private val action: Any?, completion: Any?) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        collector.emit((action as suspend (Any?) -> Any?)(value))
    }
}
