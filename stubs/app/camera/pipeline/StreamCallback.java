// Stand-in for CameraX AudioStream.AudioStreamCallback.
package app.camera.pipeline;

public class StreamCallback {
}
