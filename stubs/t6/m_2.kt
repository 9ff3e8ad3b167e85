// Stand-in for several camera-pipe and kotlinx.coroutines parts under one name: CameraGraphModule arguments (r the graph config, s the graph), the camera opener (m opens camera id through the CameraManager in r), and flow operators by kind (11 onStart, 14 takeWhile, the two-argument form dropWhile).
@file:Suppress("UNCHECKED_CAST")

package t6

import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Handler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile

class m_2(private val kind: Int, @JvmField val r: Any?, @JvmField val s: Any?) : x8.g_2 {
    constructor(first: Any?, second: Any?) : this(0, first, second)

    override suspend fun collect(collector: FlowCollector<Any?>) = when (kind) {
        11 -> (s as Flow<Any?>).onStart(r as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
        14 -> (r as Flow<Any?>).takeWhile(s as suspend (Any?) -> Boolean).collect(collector)
        else -> (r as Flow<Any?>).dropWhile(s as suspend (Any?) -> Boolean).collect(collector)
    }

    fun m(id: String, listener: x.h_2) {
        (r as CameraManager).openCamera(id, object : CameraDevice.StateCallback() {
            override fun onOpened(device: CameraDevice) = listener.b(device, null)
            override fun onDisconnected(device: CameraDevice) = device.close()
            override fun onError(device: CameraDevice, error: Int) = device.close()
        }, s as Handler?)
    }
}
