package jobs

import dispatch.DispatcherSource
import host.ScopeOwner
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.CopyOnWriteArrayList

class DelayScheduler(
    owner: ScopeOwner,
    signal: String
): AutoCloseable {
    /**
     * A child of the owner's job, so cancelling the owner also stops the signal loop.
     */
    private val scope = CoroutineScope(
        (owner.source as DispatcherSource).dispatcher + SupervisorJob(owner.parentJob as Job)
    )

    private val activeJobs = CopyOnWriteArrayList<CompletableDeferred<Unit>>()


    init {
        scope.launch { awaitAndTrigger(owner, signal) }
    }

    // Releases every pending wait each time the signal arrives.
    private suspend fun awaitAndTrigger(owner: ScopeOwner, signal: String) {
        while (true) {
            owner.signals.awaitAssignment(signal)
            activeJobs.forEach { deferred ->
                deferred.complete(Unit)
                // Only released gates leave; one added meanwhile waits for the next signal.
                activeJobs.remove(deferred)
            }
        }
    }

    // Suspends until the signal arrives or the timeout passes; true if the signal arrived.
    suspend fun waitFor(timeMillis: Long): Boolean {
        val gate = CompletableDeferred<Unit>()
        // Registered before the timeout starts, so a signal arriving anytime during the wait
        // completes this gate.
        activeJobs.add(gate)

        // A timeout of zero or less returns false at once.
        val triggered = withTimeoutOrNull(timeMillis) { gate.await()}
        // Drops gates that timed out, so the list stays bounded.
        activeJobs.remove(gate)
        return triggered != null
    }

    override fun close() {
        scope.cancel()
    }
}
