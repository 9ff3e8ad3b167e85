// Stands in for the kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest constructor under its obfuscated name.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package y8

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest

fun k_2(transform: Any?, flow: Any?, context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<Any?> =
    ChannelFlowTransformLatest(
        transform as suspend FlowCollector<Any?>.(Any?) -> Unit,
        flow as Flow<Any?>,
        context,
        capacity,
        onBufferOverflow
    )
