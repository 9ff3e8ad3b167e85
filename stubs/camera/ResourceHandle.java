// Stand-in for a CameraX resource closed when its future fails.
package camera;

public interface ResourceHandle {
    void close();
}
