// Stand-in for CameraX's use-case adapter exception (the combination can't be configured).
package access;

public class CameraAccessFailure extends Exception {
    public CameraAccessFailure(String message) {
        super(message);
    }
}
