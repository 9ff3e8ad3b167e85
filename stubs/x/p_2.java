// Stand-in for camera-pipe high-speed capture session factory
package x;

public class p_2 {
    public final a0.m0_2 state;
    public final z.l_2 threads;

    public p_2(a0.m0_2 state, z.l_2 threads) {
        this.state = state;
        this.threads = threads;
    }
}
