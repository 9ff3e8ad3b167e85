// Stand-in for camera-pipe's CameraState hierarchy and the camera-open result (Ready, Failure and Ended with a reason, Pending).
package camera2

import kotlinx.coroutines.flow.Flow

/** One of camera-pipe's camera states (jobs.q1_2), as the state predicates test them. */
sealed class CameraState : jobs.q1_2()

object CameraStatePending : CameraState()

object CameraStateReady : CameraState()

class CameraStateFailure(val reason: Any?) : CameraState()

class CameraStateEnded(val reason: Any?) : CameraState()

class CameraStateResult(val source: CameraStateSource?, val reason: Any?, val kind: Int)

/** A camera being opened: its state flow, and the clean-up when it is not used. */
class CameraStateSource(val states: Flow<Any?>) {
    var cleanedUp = false

    fun cleanUp() {
        cleanedUp = true
    }
}

/** Waits until the camera reaches a state, then tells its listener. */
class StateWatcher(val camera: Camera, val listener: Listener) {
    class Camera(val states: Flow<Any?>)

    fun interface Listener {
        fun onStateReached()
    }
}

/** A timeout whose events are collected. */
class TimeoutTask(val events: x8.g_2)

/** Holds the completion a close waits on. */
class CompletionTracker(val completion: Any?)
