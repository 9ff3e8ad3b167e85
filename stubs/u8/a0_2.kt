// Stands in for kotlinx.coroutines builder functions under an obfuscated holder: b CoroutineScope, B withContext, c async, r launch, e cancel, p isActive, q joinAll, s newCoroutineContext.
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
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.withContext

object a0_2 {
    /** A deferred made by async, seen under the d0_2 name. */
    private class DeferredRef(real: Deferred<Any?>) : d0_2, Deferred<Any?> by real

    @JvmStatic
    fun b(context: CoroutineContext): z8.c_2 = z8.c_2(CoroutineScope(context).coroutineContext)

    @JvmStatic
    fun B(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?, continuation: Continuation<Any?>): Any? =
        suspend { withContext(context, block) }.startCoroutineUninterceptedOrReturn(continuation)

    /** The mask is Kotlin's default-argument mask; the start is always the default one. The block may be a de-sugared suspend lambda. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(scope: CoroutineScope, context: CoroutineContext?, block: Any?, mask: Int): d0_2 =
        DeferredRef(scope.async(context ?: EmptyCoroutineContext, block = block as suspend CoroutineScope.() -> Any?))

    @JvmStatic
    fun r(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Any?, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext) { block() }

    @JvmStatic
    fun e(scope: CoroutineScope) = scope.cancel()

    @JvmStatic
    fun p(scope: CoroutineScope): Boolean = scope.isActive

    suspend fun q(jobs: Collection<Job>) = jobs.joinAll()

    @JvmStatic
    fun s(scope: CoroutineScope, context: CoroutineContext): CoroutineContext = scope.newCoroutineContext(context)
}
