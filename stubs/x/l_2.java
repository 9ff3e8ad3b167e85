// Stand-in for camera-pipe standard capture session factory
package x;

public class l_2 {
    public final z.l_2 threads;
    public final w.k_2 config;
    public final a0.m0_2 state;
    public final jobs.h1_2 interop;
    public final w.o1_2 status;

    public l_2(z.l_2 threads, w.k_2 config, a0.m0_2 state, jobs.h1_2 interop, w.o1_2 status) {
        this.threads = threads;
        this.config = config;
        this.state = state;
        this.interop = interop;
        this.status = status;
    }
}
