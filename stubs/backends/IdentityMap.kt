// Stand-in for camera-pipe's CameraBackends: the active backends by id, each with its cache and thread scopes.
package backends

import kotlinx.coroutines.CoroutineScope

class IdentityMap(val activeBackends: Map<Any, Backend>) {
    /** A Camera2Backend: scopes of its device cache and of its threads; its controllers and device closer are the x.d0_2 ones its shutdown body reads. */
    class Backend(val cache: Scoped, val threads: Scoped) : x.d0_2(null)

    class Scoped(val scope: CoroutineScope)
}
