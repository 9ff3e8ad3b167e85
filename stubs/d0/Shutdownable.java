// Stand-in for a CameraX component that CameraX shuts down before the cameras (f).
package d0;

public interface Shutdownable {
    void f();
}
