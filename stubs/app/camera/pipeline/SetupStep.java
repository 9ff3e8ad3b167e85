// Stand-in for a resumable setup step.
package app.camera.pipeline;

public class SetupStep {
    public boolean resumed;

    public void resume() {
        resumed = true;
    }
}
