// Stands in for CameraX AudioSpec (the audio part of a MediaSpec).
package app.camera.pipeline;

public class AudioSettings {
}
