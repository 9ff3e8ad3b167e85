// Kotlin-side entry for CameraSuspendLambda's await on a CompletableDeferred, without an explicit continuation.
package app.camera

suspend fun u8.q_2.s(): Any? = await()
