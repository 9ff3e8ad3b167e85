// Stands in for camera-pipe's Deferred.propagateTo: the target completes, fails or is cancelled as the source does.
package util

import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException

fun Deferred<*>.propagateTo(target: u8.q_2) {
    invokeOnCompletion { cause ->
        when (cause) {
            null -> target.complete(getCompleted())
            is CancellationException -> target.cancel(cause)
            else -> target.completeExceptionally(cause)
        }
    }
}
