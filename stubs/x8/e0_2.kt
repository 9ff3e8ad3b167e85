// Stands in for kotlinx.coroutines.flow.SharedFlowImpl: f is subscriptionCount; m, A, z, B and s read and update its private buffer state.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package x8

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.SharedFlowImpl
import kotlinx.coroutines.flow.StateFlow

open class e0_2(replay: Int, bufferCapacity: Int, onBufferOverflow: BufferOverflow) :
    SharedFlowImpl<Any?>(replay, bufferCapacity, onBufferOverflow), h_2 {
    fun f(): StateFlow<Int> = subscriptionCount

    fun m(): Long = head.invoke(this) as Long

    val A: Int
        get() = bufferSize.getInt(this)

    val z: Long
        get() = minCollectorIndex.getLong(this)

    val B: Int
        get() = queueSize.getInt(this)

    fun s(newReplayIndex: Long, newMinCollectorIndex: Long, newBufferEndIndex: Long, newQueueEndIndex: Long) {
        updateBufferLocked.invoke(this, newReplayIndex, newMinCollectorIndex, newBufferEndIndex, newQueueEndIndex)
    }

    private companion object {
        val real = SharedFlowImpl::class.java
        val head = real.getDeclaredMethod("getHead").apply { isAccessible = true }
        val bufferSize = real.getDeclaredField("bufferSize").apply { isAccessible = true }
        val minCollectorIndex = real.getDeclaredField("minCollectorIndex").apply { isAccessible = true }
        val queueSize = real.getDeclaredField("queueSize").apply { isAccessible = true }
        val updateBufferLocked = real.getDeclaredMethod(
            "updateBufferLocked",
            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType
        ).apply { isAccessible = true }
    }
}
