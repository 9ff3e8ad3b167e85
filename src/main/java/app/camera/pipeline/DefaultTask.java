package app.camera.pipeline;

/**
 * Adds nothing to OwnerHolder and passes both dependencies straight through.
 */
public final class DefaultTask extends OwnerHolder {
    public DefaultTask(CameraRepository cameraRepo, CameraStateMachine cameraStateMachine) {
        super(cameraRepo, cameraStateMachine);
    }
}
