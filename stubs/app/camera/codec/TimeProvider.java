// Stand-in for CameraX's encoder TimeProvider.
package app.camera.codec;

public interface TimeProvider {
    long currentTimeUs();
}
