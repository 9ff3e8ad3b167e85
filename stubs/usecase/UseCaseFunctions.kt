// Stand-in for camera-pipe integration helpers: the log-level check, the shared scheduler, and the no-branch failure.
package usecase

import android.util.Log

fun isLoggable(tag: String, level: Int): Boolean = Log.isLoggable(tag, level)

fun getSharedInstance(): Any = java.util.concurrent.ForkJoinPool.commonPool()

fun throwNoMatch(): Nothing = throw NoWhenBranchMatchedException()
