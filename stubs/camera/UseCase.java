// Stand-in for CameraX's UseCase: the bound camera, the current config and the attached stream spec.
package camera;

public class UseCase {
    public Object camera;
    public Object currentConfig;
    public Object streamSpec;

    public Object getCamera() {
        return camera;
    }

    public void notifyReset() {
    }
}
