// Stands in for CameraX VideoCapture (its pipeline reset after a session error).
package app.camera.pipeline;

public class VideoUseCase {
    public void resetPipeline() {
    }
}
