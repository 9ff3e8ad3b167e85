// Stand-in for camera-pipe's pair of camera backends to start.
package app.camera;

public class Camera2Backends {
    public Task first;
    public Task second;

    public interface Task {
        void execute();
    }
}
