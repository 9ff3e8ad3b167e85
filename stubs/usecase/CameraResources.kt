// Stand-in for camera-pipe integration's closeable use-case resources: a lazily made executor and the use-case surface manager.
package usecase

import kotlinx.coroutines.Job
import kotlinx.coroutines.Deferred

class CameraResources(val executor: LazyExecutor, val surfaceManager: Lazy<SurfaceManager>) {
    /** A lazily created executor; state tells whether it was created. */
    class LazyExecutor(private val create: () -> Any) {
        val state = State()
        private var instance: Any? = null

        fun get(): Any = instance ?: create().also {
            instance = it
            state.initialized = true
        }

        class State {
            var initialized = false

            fun isInitialized() = initialized
        }
    }

    /** UseCaseSurfaceManager: its active job, the graph controller, the surfaces and the stop signal. */
    class SurfaceManager(val controller: Controller) {
        val lock = Any()
        var stopSignal: u8.q_2? = null
        var activeJob: ActiveJob? = null
        var surfaceMap: Map<Any, Any>? = null

        fun checkStopped() {
            if (surfaceMap == null && activeJob == null) {
                stopSignal?.complete(Unit)
            }
        }

        fun interface Controller {
            fun reset()
        }

        class ActiveJob(val job: Job) {
            fun b(cause: java.util.concurrent.CancellationException?) = job.cancel(cause)
        }
    }
}

/** A job a close waits for. */
class PendingJob(val job: Deferred<Any?>)
