// Stand-in for CameraX CameraIdentifier: the id of one camera.
package d0;

public final class t_2 {
    public final String id;

    public t_2(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "CameraIdentifier{" + id + "}";
    }
}
