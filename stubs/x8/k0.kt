// Stands in for the transformLatest block of kotlinx.coroutines.flow SharingStarted.command: emits the commands started gives for a subscription count.
package x8

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.MutableStateFlow

class k0(private val started: Any?, completion: Any?) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, count: Any?) {
        collector.emitAll((started as SharingStarted).command(MutableStateFlow(count as Int)))
    }
}
