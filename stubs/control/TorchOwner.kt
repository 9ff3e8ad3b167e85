// Stands in for camera-pipe-integration's torch control and its owner.
package control

import kotlinx.coroutines.Deferred

class TorchOwner(@JvmField val torch: Torch)

interface Torch {
    fun setTorchMode(mode: Int): TorchRequest
}

class TorchRequest(private val done: Deferred<*>) {
    /** Waits for the torch mode to be applied. */
    suspend fun Q() {
        done.join()
    }
}
