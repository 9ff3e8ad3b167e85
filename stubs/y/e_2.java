// Stand-in for camera-pipe CameraComponent: its providers.
package y;

public class e_2 {
    public s6.b_2 f, o, u, z, p, m, A, d, n, w, y, r, g;
}
