// Stands in for CameraX video Quality (the quality key of a QualityRatio).
package app.camera.pipeline;

public class VideoQuality {
}
