// Stand-in for CameraX's Recorder.State, in its declared order.
package app.camera.pipeline;

public enum t0_2 {
    CONFIGURING,
    PENDING_RECORDING,
    PENDING_PAUSED,
    IDLING,
    RECORDING,
    PAUSED,
    STOPPING,
    RESETTING,
    ERROR
}
