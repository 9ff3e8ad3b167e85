// Stand-in for camera-pipe CameraComponent: its providers.
package y;

import javax.inject.Provider;

public class e_2 {
    public Provider f, o, u, z, p, m, A, d, n, w, y, r, g;
}
