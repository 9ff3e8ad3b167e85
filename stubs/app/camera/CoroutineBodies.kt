// Kotlin-side entry for CameraSuspendLambda's coroutineScope with a de-sugared body (a Function2), which sees the new scope as a z8.c_2 over the same context.
package app.camera

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun coroutineScope(block: kotlin.jvm.functions.Function2<Any?, Any?, Any?>): Any? = kotlinx.coroutines.coroutineScope {
    val scope = z8.c_2(coroutineContext)
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> block.invoke(scope, continuation) }
}
