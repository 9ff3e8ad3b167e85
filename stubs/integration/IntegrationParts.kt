// Stands in for camera-pipe-integration request parts: feature-combination request, request submitter and tracker, still-capture control, a deferred-list source.
package integration

import android.util.Size
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

class OutputConfig(@JvmField val size: Size, @JvmField val format: Int, @JvmField val dynamicRangeProfile: Long)

class StreamConfig(@JvmField val outputs: List<OutputConfig>)

class SessionConfigRequest(@JvmField val streams: List<StreamConfig>, @JvmField val sessionParameters: Map<Any?, Any?>)

class CombinationRequest(@JvmField val config: SessionConfigRequest)

class PendingRequest(private val work: Job) {
    @JvmField val job = JobRef(work)
}

class JobRef(private val job: Job) {
    /** Waits for the job to end. */
    suspend fun Q() {
        job.join()
    }
}

class RequestTracker {
    @JvmField val pending: MutableCollection<PendingRequest> = java.util.concurrent.ConcurrentLinkedQueue()
}

interface RequestProcessor {
    fun submit(requests: List<*>): Any?
}

class RequestSubmitter(@JvmField val processor: RequestProcessor) {
    companion object {
        @JvmStatic
        fun processorOf(submitter: RequestSubmitter): RequestProcessor = submitter.processor
    }
}

class StillCaptureRequestControl

interface DeferredListSource {
    suspend fun load(): Iterable<Deferred<*>>
}
