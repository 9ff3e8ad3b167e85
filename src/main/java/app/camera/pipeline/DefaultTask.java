package app.camera.pipeline;

/**
 * Adds nothing to ComponentHolder and passes both dependencies straight through.
 */
public final class DefaultTask extends ComponentHolder {
    public DefaultTask(CameraRepository cameraRepo, CameraStateMachine cameraStateMachine) {
        super(cameraRepo, cameraStateMachine);
    }
}
