// Stands in for kotlinx.coroutines builder functions under an obfuscated holder: B withContext, c async, r launch.
@file:OptIn(ExperimentalCoroutinesApi::class)

package u8

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object a0_2 {
    @JvmStatic
    fun B(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?, continuation: Continuation<Any?>): Any? =
        suspend { withContext(context, block) }.startCoroutineUninterceptedOrReturn(continuation)

    /** The mask is Kotlin's default-argument mask; the start is always the default one. The block may be a de-sugared suspend lambda. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(scope: CoroutineScope, context: CoroutineContext?, block: Any?, mask: Int): Deferred<Any?> =
        scope.async(context ?: EmptyCoroutineContext, block = block as suspend CoroutineScope.() -> Any?)

    @JvmStatic
    fun r(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Any?, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext) { block() }
}
