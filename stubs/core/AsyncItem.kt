// Stand-in for a camera-pipe item that offers a ListenableFuture.
package core

import com.google.common.util.concurrent.ListenableFuture

fun interface AsyncItem {
    fun future(): ListenableFuture<Any?>
}
