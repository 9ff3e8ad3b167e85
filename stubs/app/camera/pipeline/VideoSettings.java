// Stands in for CameraX VideoSpec (the video part of a MediaSpec).
package app.camera.pipeline;

public class VideoSettings {
}
