// Stand-in for several camera-pipe and kotlinx.coroutines parts under one name: CameraGraphModule arguments (r the graph config, s the graph), the camera opener (m opens camera id through the CameraManager in r), and the data-store flow operators, which are the PluginHandler's (PlaybackController's) flow kinds (11 onStart, 14 takeWhile, the two-argument form 13 dropWhile).
package t6

import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Handler
import app.channel.PlaybackController

class m_2(kind: Int, first: Any?, second: Any?) : PlaybackController(kind, first, second) {
    @JvmField
    val r: Any? = first

    @JvmField
    val s: Any? = second

    constructor(first: Any?, second: Any?) : this(13, first, second)

    fun m(id: String, listener: x.h_2) {
        (r as CameraManager).openCamera(id, object : CameraDevice.StateCallback() {
            override fun onOpened(device: CameraDevice) = listener.b(device, null)
            override fun onDisconnected(device: CameraDevice) = device.close()
            override fun onError(device: CameraDevice, error: Int) = device.close()
        }, s as Handler?)
    }
}
