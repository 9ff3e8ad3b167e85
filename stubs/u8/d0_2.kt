// Stands in for kotlinx.coroutines.Deferred: s await with the caller's continuation.
package u8

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Deferred

interface d0_2 : Deferred<Any?> {
    fun s(continuation: Continuation<Any?>): Any? = suspend { await() }.startCoroutineUninterceptedOrReturn(continuation)
}
