// Stand-in for camera-pipe-integration UseCaseCameraComponent: its config, listener, dispatchers and providers.
package s;

import javax.inject.Provider;

public class b_2 {
    public m2.a_2 a;
    public i7.a_2 b;
    public n7.h_2 z;
    public p.l_2 zoomCompat;
    public r.k_2 requestAdapter;
    public Provider A, B, C, D, E, F, G, H, I, d, e_3, f, g, h, i, j, k, l, m, n, o, p_3, q, r_3, s, t_3, u, v, w, x, y;

    public p.l_2 b() {
        return zoomCompat;
    }

    public r.k_2 a() {
        return requestAdapter;
    }
}
