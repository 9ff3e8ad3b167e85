// Stands in for camera-pipe's small holders: a bundle of four values, a boxed value, and the merged unregister action.
package adapter

import android.hardware.camera2.CameraManager

open class ObjectBundle(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val fourth: Any?)

class ValueBox(@JvmField val content: Any?)

/** Kinds 5 and 7 unregister the availability callback from the manager; kind 6 from the source's manager. */
class TaskRunnable(private val kind: Int, private val owner: Any?, private val callback: Any?) : () -> Unit {
    override fun invoke() {
        val manager = when (kind) {
            6 -> (owner as pipe.CameraAvailabilitySource).manager
            else -> owner as CameraManager
        }
        manager.unregisterAvailabilityCallback(callback as CameraManager.AvailabilityCallback)
    }
}
