// Stand-in for camera-pipe's await of a group of futures: their values in order.
package concurrent

import com.google.common.util.concurrent.ListenableFuture
import futures.Request
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun awaitRequest(request: Request): List<Any?> = request.futures.map { future ->
    future as ListenableFuture<*>
    suspendCancellableCoroutine { continuation ->
        future.addListener({
            try {
                continuation.resume(future.get())
            } catch (e: java.util.concurrent.ExecutionException) {
                continuation.resumeWithException(e.cause ?: e)
            }
        }, Runnable::run)
    }
}
