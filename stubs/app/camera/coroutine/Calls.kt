// Stands in for the explicit-continuation calls SuspendLambdaTask makes on kotlinx Flow, FlowCollector and Mutex stand-ins (u collect, c emit, c lock).
package app.camera.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<Any?>.u(collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? =
    suspend { collect(collector) }.startCoroutineUninterceptedOrReturn(continuation)

fun FlowCollector<Any?>.c(value: Any?, continuation: Continuation<Any?>): Any? =
    suspend { emit(value) }.startCoroutineUninterceptedOrReturn(continuation)

fun d9.c_2.c(continuation: Continuation<Any?>): Any? =
    suspend { lock(null) }.startCoroutineUninterceptedOrReturn(continuation)
