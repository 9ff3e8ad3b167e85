// Stands in for camera-pipe parts SuspendTask's kinds hand work to: a value holder, a run target, the merged flow collector, and await on a CompletableDeferred.
package app.camera.coroutine

import kotlinx.coroutines.flow.FlowCollector

class Holder(@JvmField val value: Any?)

interface RunTarget {
    fun run(item: Any?)
}

/** Kind 1 hands each value to an UpdateReceiver, kind 3 to a StatusReceiver. */
class TaskCollector(private val kind: Int, private val receiver: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> (receiver as binding.UpdateReceiver).onUpdate(value)
            else -> (receiver as pipe.StatusReceiver).onStatus(value)
        }
    }
}

/** s is await, called from Kotlin without an explicit continuation. */
suspend fun u8.q_2.s(): Any? = await()
