// Stands in for kotlinx.coroutines.Deferred: d getCompleted, k join, i onAwait, N isCancelled, s await with the caller's continuation.
@file:OptIn(ExperimentalCoroutinesApi::class)

package u8

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.selects.SelectClause1

interface d0_2 : Deferred<Any?> {
    fun d(): Any? = getCompleted()

    suspend fun k() = join()

    fun i(): SelectClause1<Any?> = onAwait

    fun N(): Boolean = isCancelled

    fun s(continuation: Continuation<Any?>): Any? = suspend { await() }.startCoroutineUninterceptedOrReturn(continuation)
}
