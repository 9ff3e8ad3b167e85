// Stand-in for camera-pipe's awaitable group of futures (Request) and the future wrapper.
package futures

import com.google.common.util.concurrent.ListenableFuture

class Request(val futures: ArrayList<Any?>, val allMustSucceed: Boolean, val executor: Any)

fun wrapFuture(future: ListenableFuture<Any?>): Any? = future
