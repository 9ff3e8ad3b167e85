// Stand-in for camera-pipe's CameraBackends: the active backends by id, each with its cache and thread scopes.
package backends

import kotlinx.coroutines.CoroutineScope

class IdentityMap(val activeBackends: Map<Any, Backend>) {
    /** A Camera2Backend: scopes of its device cache and of its threads. */
    class Backend(val cache: Scoped, val threads: Scoped)

    class Scoped(val scope: CoroutineScope)
}
