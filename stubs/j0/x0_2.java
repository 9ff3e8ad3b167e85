// Stand-in for the CameraX holder of the current camera state q.
package j0;

public class x0_2 {
    public y0_2 q;
}
