// Stand-in for camera-pipe extension capture session factory
package x;

public class s_2 {
    public final z.l_2 threads;
    public final w.k_2 config;
    public final a0.m0_2 state;

    public s_2(z.l_2 threads, w.k_2 config, a0.m0_2 state) {
        this.threads = threads;
        this.config = config;
        this.state = state;
    }
}
