// Stand-in for CameraX SurfaceOutput (close).
package t0;

public class p_2 {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
