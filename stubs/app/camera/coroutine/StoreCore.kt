// Stands in for Jetpack DataStore's DataStoreImpl (also named PlatformBinding and i0_2): value the cached value, update runs one update message; s its scope, x the in-memory cache, B the write actor; for the other steps only their resumption is called.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.camera.coroutine

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

open class StoreCore(@JvmField var value: Any?) {
    lateinit var s: CoroutineScope
    lateinit var x: app.camera.DispatchHandler
    lateinit var B: a1.l0_2

    companion object {
        /** Runs the message's transform on the current value, keeps the result and hands it to the waiter. */
        @JvmStatic
        suspend fun update(store: StoreCore, message: UpdateMessage) {
            try {
                val transform = message.transform as (Any?, Any?) -> Any?
                val next = suspendCoroutineUninterceptedOrReturn<Any?> { c -> transform.invoke(store.value, c) }
                store.value = next
                if (store::x.isInitialized) store.x.updateValue(ActiveState(next, store.x.latestValue.version + 1))
                message.ack.complete(next)
            } catch (e: Throwable) {
                message.ack.completeExceptionally(e)
            }
        }

        /**
         * Resumed with the outcome of the update's transform and write: the new value, or the
         * failure, goes to the update's waiter in L$2.
         */
        @JvmStatic
        fun handleUpdate(store: StoreCore?, update: Any?, continuation: UpdateContinuation): Any? {
            if (continuation.label and Int.MIN_VALUE == 0) {
                z0.g_2.c("call to 'resume' before 'invoke' with coroutine")
            }
            continuation.label -= Int.MIN_VALUE
            val outcome = continuation.result
            val failure = try {
                Result<Any?>(outcome).throwOnFailure()
                null
            } catch (e: Throwable) {
                e
            }
            if (failure != null) continuation.`L$2`.completeExceptionally(failure) else continuation.`L$2`.complete(outcome)
            return Unit
        }

        /** Resumed once the locked step's work is done: the lock held in job is released. */
        @JvmStatic
        fun runLocked(store: StoreCore?, continuation: RefContinuation): Any? {
            if (continuation.label and Int.MIN_VALUE == 0) {
                z0.g_2.c("call to 'resume' before 'invoke' with coroutine")
            }
            continuation.label -= Int.MIN_VALUE
            try {
                Result<Any?>(continuation.savedV).throwOnFailure()
                return continuation.savedV
            } finally {
                continuation.job.unlock(null)
            }
        }
    }
}
