// Stand-in for camera-pipe's collector of a timeout's events (kind 2: the timeout task).
package lambdas

import kotlinx.coroutines.flow.FlowCollector

class CollectorAdapter(val kind: Int, val owner: Any?) : FlowCollector<Any?> {
    val received = ArrayList<Any?>()

    override suspend fun emit(value: Any?) {
        received.add(value)
    }
}
