/*
 * Runs one of fifteen coroutine bodies picked by an integer code, each working on a single
 * captured object cast to the type that body needs. The general constructor takes any code. The
 * other two constructors fix the code at 13 for a suspend block and at 4 for CameraResources. Any
 * code outside 0–14 runs the delayed-release body. The bodies start or shut down camera backends,
 * close an executor and stop a surface manager, await jobs, deferred values or camera states, or
 * run a loop. If the captured value is not the type that code casts to, the failure comes from
 * invoke, not from construction.
 */
package app.camera

import android.util.Log
import backends.IdentityMap
import camera2.CameraState
import camera2.CameraStateEnded
import camera2.CameraStateFailure
import camera2.CameraStatePending
import camera2.CameraStateReady
import camera2.CameraStateResult
import camera2.CameraStateSource
import camera2.CompletionTracker
import camera2.StateWatcher
import camera2.TimeoutTask
import checks.throwUnsupported
import concurrent.awaitRequest
import core.AsyncItem
import core.SharedResource
import errors.failWith
import futures.Request
import futures.wrapFuture
import holders.Holder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import lambdas.CollectorAdapter
import app.camera.coroutine.StatePredicate
import app.camera.coroutine.SuspendLambdaTask
import app.camera.coroutine.s
import app.channel.PlaybackController
import resources.ResourceOwner
import u8.a0_2
import kotlinx.coroutines.Deferred
import u8.q_2
import usecase.CameraResources
import usecase.PendingJob
import usecase.getSharedInstance
import usecase.isLoggable
import usecase.throwNoMatch
import workers.BackgroundLoop
import x8.f0_2
import y8.p_2
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.cancel
import kotlinx.coroutines.joinAll

/** Several coroutine bodies in one class; [kind] selects the body that runs on [captured]. */
class CameraSuspendLambda : suspend (CoroutineScope) -> Any? {

    /**
     * Picks the branch in invoke. Codes 0–14 each have their own body, and any other value gets
     * the one-second delayed release.
     */
    val kind: Int
    /**
     * The cast to the type the chosen branch needs happens only when invoke runs.
     */
    val captured: Any?

    constructor(
        captured: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.captured = captured
    }

    constructor(block: suspend () -> Any?) {
        this.kind = 13
        this.captured = block
    }

    constructor(resources: CameraResources) {
        this.kind = 4
        this.captured = resources
    }

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            0 -> {
                val backends = captured as Camera2Backends
                // A null backend is skipped, and first always runs before second.
                backends.first?.execute()
                backends.second?.execute()
                Unit
            }

            1 -> {
                val map = captured as IdentityMap
                Log.d("CXCP", "CameraBackends#shutdown")
                // Each backend's cache scope is cancelled before its shutdown task is started on
                // its thread scope. The tasks are collected so they all run at once and are
                // awaited together.
                val shutdowns = map.activeBackends.map { (_, backend) ->
                    Log.d("CXCP", "Camera2Backend#shutdownAsync")
                    backend.cache.scope.cancel()
                    a0_2.c(backend.threads.scope, null, SuspendLambdaTask(backend, null, 8), 3)
                }
                shutdowns.joinAll()
                Unit
            }

            2 -> (captured as Deferred<Any?>).join()

            3 -> (captured as PendingJob).job.await()

            4 -> {
                val resources = captured as CameraResources
                if (isLoggable("CXCP", Log.DEBUG)) {
                    Log.d("CXCP", "Closing $resources")
                }

                val executor = resources.executor
                // Only an executor that was already initialized is closed, so an executor that was
                // never created is not fetched here.
                if (executor.state.isInitialized()) {
                    val instance = executor.get()
                    if (instance is AutoCloseable) {
                        instance.close()
                    } else if (instance is ExecutorService) {
                        // The common pool is shared by the whole process, so it is never shut
                        // down.
                        if (instance !== ForkJoinPool.commonPool()) {
                            var terminated = instance.isTerminated
                            if (!terminated) {
                                instance.shutdown()
                                var interrupted = false
                                // Waits in one-day slices until the executor terminates. The first
                                // interrupt forces shutdownNow, and later interrupts only keep the
                                // loop waiting. The thread's interrupt flag is set again after the
                                // loop so callers still see it.
                                while (!terminated) {
                                    try {
                                        terminated =
                                            instance.awaitTermination(1L, TimeUnit.DAYS)
                                    } catch (e: InterruptedException) {
                                        if (!interrupted) {
                                            instance.shutdownNow()
                                            interrupted = true
                                        }
                                    }
                                }
                                if (interrupted) {
                                    Thread.currentThread().interrupt()
                                }
                            }
                        }
                    } else {
                        // This is reached when the executor is neither AutoCloseable nor
                        // ExecutorService. If throwUnsupported returns, the body returns null and
                        // the surface manager is not stopped.
                        throwUnsupported()
                        return null
                    }
                }

                val surfaceManager = resources.surfaceManager.value

                // Holding the lock makes a second close reuse the stop signal that is already
                // stored, instead of resetting state again. The first close cancels the active
                // job, resets the controller, clears the surface map and stores a new signal
                // before calling checkStopped.
                val stopping = synchronized(surfaceManager.lock) {
                    val pending = surfaceManager.stopSignal
                    if (pending != null) {
                        if (isLoggable("CXCP", Log.WARN)) {
                            Log.w("CXCP", "UseCaseSurfaceManager is already stopping!")
                        }
                        pending
                    } else {
                        surfaceManager.activeJob?.b(null)
                        surfaceManager.controller.reset()
                        surfaceManager.surfaceMap = null
                        q_2().also {
                            surfaceManager.stopSignal = it
                            surfaceManager.checkStopped()
                        }
                    }
                }

                // Runs after the lock is released, on whichever signal was chosen, so other
                // threads can take the lock meanwhile.
                stopping.s()
                Unit
            }

            5 -> {
                val items = captured as List<AsyncItem>
                // Each item's future is wrapped, and they are all awaited as one request built on
                // a copy of the list.
                val futures = items.map { wrapFuture(it.future()) }
                awaitRequest(Request(ArrayList(futures), false, getSharedInstance()))
            }

            6 -> {
                val watcher = captured as StateWatcher
                f0_2.i(watcher.camera.states, StatePredicate(2, null, 1))
                // The listener is notified only after the state search returns.
                watcher.listener.onStateReached()
                Unit
            }

            7 -> {
                val task = captured as TimeoutTask
                task.events.u(CollectorAdapter(2, task))
                Unit
            }

            8 -> {
                ((captured as CompletionTracker).completion as q_2).s()
                // The body returns only after 2000 ms.
                delay(2000L)
                Unit
            }

            9 -> {
                val source = captured as CameraStateSource
                // Ready gives result code 2 with the source. Failure and Ended clean up and give
                // code 1 with the state's reason. Pending cleans up and then calls failWith.
                val state = f0_2.i(source.states, StatePredicate(2, null, 3)) as CameraState
                when (state) {
                    is CameraStateReady -> CameraStateResult(source, null, 2)

                    is CameraStateFailure -> {
                        source.cleanUp()
                        CameraStateResult(null, state.reason, 1)
                    }

                    is CameraStateEnded -> {
                        source.cleanUp()
                        CameraStateResult(null, state.reason, 1)
                    }

                    is CameraStatePending -> {
                        source.cleanUp()
                        failWith(state, "Unexpected CameraState: ")
                        null
                    }

                    else -> {
                        throwNoMatch()
                        null
                    }
                }
            }

            10 -> {
                (captured as PlaybackController).collect(p_2.q)
                Unit
            }

            11 -> {
                BackgroundLoop.runLoop(captured as BackgroundLoop)
                Unit
            }

            12 -> {
                coroutineScope(SuspendLambdaTask(captured as Holder, null, 14))
                Unit
            }

            // This is the block stored by the one-argument suspend constructor.
            13 -> (captured as suspend () -> Any?)()

            // Unlike join, await returns the value and rethrows the Deferred's failure.
            14 -> (captured as Deferred<Any?>).await()

            else -> {
                // After a second, release the resource unless it is already released or in use.
                delay(1000L)
                val resource = captured as SharedResource
                synchronized(resource.lock) {
                    // The check is made under the lock, so any use or release after the delay is
                    // seen. For example, a useCount of 1 keeps the resource.
                    if (resource.released || resource.useCount != 0) {
                        return Unit
                    }
                    resource.pending = null
                    resource.released = true
                }
                (resource.owner as ResourceOwner).onReleased()
                Unit
            }
        }
    }
}
