// Stands in for kotlinx.coroutines.flow.internal.ChannelFlow under its obfuscated name: a is collectTo; q, r, s its context, capacity and overflow.
@file:OptIn(InternalCoroutinesApi::class)

package y8

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

abstract class e_2(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow) :
    ChannelFlow<Any?>(context, capacity, onBufferOverflow) {
    suspend fun a(scope: ProducerScope<Any?>) = collectTo(scope)

    val q: CoroutineContext
        get() = context

    val r: Int
        get() = capacity

    val s: BufferOverflow
        get() = onBufferOverflow
}
