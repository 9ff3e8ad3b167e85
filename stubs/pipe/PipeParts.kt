// Stands in for camera-pipe's camera availability sources and listeners, its pipe events and their processor, and a status receiver.
package pipe

import android.hardware.camera2.CameraManager
import android.os.Handler
import java.util.concurrent.Executor
import javax.inject.Provider
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

/** Sends every camera that becomes available or unavailable into the producer. */
class AvailabilityForwarder(private val producer: ProducerScope<Any?>) : CameraManager.AvailabilityCallback() {
    override fun onCameraAvailable(cameraId: String) {
        producer.trySendBlocking(cameraId)
    }

    override fun onCameraUnavailable(cameraId: String) {
        producer.trySendBlocking(cameraId)
    }
}

/** Re-reads the camera list on each availability change and sends it into the producer. */
class AvailabilityListener private constructor(private val producer: ProducerScope<Any?>, private val read: () -> List<String>?) :
    CameraManager.AvailabilityCallback() {
    constructor(producer: ProducerScope<Any?>, source: CameraAvailabilitySource) :
        this(producer, { source.manager.cameraIdList.toList() })

    constructor(source: CameraListSource, producer: ProducerScope<Any?>) : this(producer, { source.readCameraIds() })

    override fun onCameraAvailable(cameraId: String) {
        read()?.let { CameraListSource.offerAll(producer, it) }
    }

    override fun onCameraUnavailable(cameraId: String) {
        read()?.let { CameraListSource.offerAll(producer, it) }
    }
}

class SourceThreads(@JvmField val executor: Executor, private val handler: Handler) {
    fun callbackHandler(): Handler = handler
}

class CameraAvailabilitySource(@JvmField val manager: CameraManager, @JvmField val threads: SourceThreads)

class CameraListSource(@JvmField val managerProvider: Provider<CameraManager>, @JvmField val threads: SourceThreads) {
    @JvmField val lock = Any()
    @JvmField var cachedIds: List<String>? = null

    fun readCameraIds(): List<String>? = managerProvider.get().cameraIdList.toList()

    companion object {
        @JvmStatic
        fun offerAll(producer: ProducerScope<Any?>, ids: List<String>) {
            producer.trySendBlocking(ids)
        }
    }
}

open class PipeEvent
class SetupEvent : PipeEvent()
class EnqueueEvent : PipeEvent()
class ProcessEvent : PipeEvent()
class CloseEvent : PipeEvent()

interface EventProcessor {
    fun onSetup(event: SetupEvent)
    fun onEnqueue(event: EnqueueEvent)
    fun onProcess(event: ProcessEvent)
    fun onClose(event: CloseEvent)
}

interface StatusReceiver {
    fun onStatus(value: Any?)
}
