// Stand-in for camera-pipe capture session factory of a session kind
package x;

public class q_2 {
    public final z.l_2 threads;
    public final a0.m0_2 state;
    public final w.k_2 config;
    public final int kind;

    public q_2(z.l_2 threads, a0.m0_2 state, w.k_2 config, int kind) {
        this.threads = threads;
        this.state = state;
        this.config = config;
        this.kind = kind;
    }
}
