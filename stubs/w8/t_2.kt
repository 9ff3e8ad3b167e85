// Stands in for kotlinx.coroutines.channels.ProducerCoroutine (private): a producer scope over a channel; g0 starts the block and closes the channel when it ends.
@file:Suppress("UNCHECKED_CAST")

package w8

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

class t_2(override val coroutineContext: CoroutineContext, private val queue: Channel<Any?>) :
    ProducerScope<Any?>, Channel<Any?> by queue {
    override val channel: SendChannel<Any?>
        get() = this

    fun g0(start: CoroutineStart, receiver: t_2, block: Any?) {
        CoroutineScope(coroutineContext).launch(start = start) {
            (block as suspend ProducerScope<Any?>.() -> Unit)(receiver)
        }.invokeOnCompletion { queue.close(it) }
    }
}
