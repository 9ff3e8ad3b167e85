// Stand-in for camera-pipe CameraGraphComponent: its arguments and providers.
package y;

import javax.inject.Provider;

public class d {
    public t6.m_2 a;
    public n7.h_2 g;
    public Provider b, c, e, f, h, i, j, k, l, m, n, o, p, q, r;
    public Provider d;
}
