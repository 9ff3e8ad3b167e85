// Stand-in for CameraX's VideoEncoderSession.
package app.camera.pipeline;

public class EncoderSession {
    public boolean terminated;

    public void terminate() {
        terminated = true;
    }
}
