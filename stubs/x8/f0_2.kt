// Stands in for kotlinx.coroutines.flow.FlowKt under an obfuscated holder: h emitAll from a channel, i first matching.
package x8

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first

object f0_2 {
    /** emitAll(channel), which consumes the channel. */
    @JvmStatic
    fun h(collector: FlowCollector<Any?>, channel: ReceiveChannel<Any?>, consume: Boolean, continuation: Continuation<Any?>): Any? =
        suspend { collector.emitAll(channel) }.startCoroutineUninterceptedOrReturn(continuation)

    /** first(predicate); the predicate is a suspend (Any?) -> Boolean. */
    @Suppress("UNCHECKED_CAST")
    suspend fun i(flow: Any?, predicate: Any?): Any? =
        (flow as Flow<Any?>).first(predicate as suspend (Any?) -> Boolean)

    @JvmStatic
    @JvmName("iWithContinuation")
    fun i(flow: Any?, predicate: Any?, continuation: Continuation<Any?>): Any? =
        suspend { i(flow, predicate) }.startCoroutineUninterceptedOrReturn(continuation)
}
