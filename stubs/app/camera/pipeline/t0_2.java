// Stand-in for CameraX's Recorder.State (ordinals 0-8 as the recorder code switches on them).
package app.camera.pipeline;

public enum t0_2 {
    CONFIGURING, PENDING_RECORDING, PENDING_PAUSED, IDLING, RECORDING, PAUSED, STOPPING, RESETTING, ERROR
}
