// Stands in for the unidentified camera state machine that DefaultTask hands to OwnerHolder as its options.
package app.camera.pipeline;

public class CameraStateMachine implements ComponentOptions {
}
