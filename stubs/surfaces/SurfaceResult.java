// Stand-in for CameraX SurfaceOutput event.
package surfaces;

public class SurfaceResult {
    public final Object output;

    public SurfaceResult(Object output) {
        this.output = output;
    }
}
