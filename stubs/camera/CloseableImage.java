// Stand-in for CameraX's ImageProxy as something to close.
package camera;

public interface CloseableImage {
    void close();
}
