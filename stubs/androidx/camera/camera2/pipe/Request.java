// Stand-in for camera-pipe's Request, as far as its Listener type.
package androidx.camera.camera2.pipe;

public class Request {
    public interface Listener {
    }
}
