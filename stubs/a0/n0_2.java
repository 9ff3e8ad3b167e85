// Stand-in for camera-pipe GraphListener
package a0;

public class n0_2 {
    public final a0.m0_2 state;
    public final n7.h_2 dispatchers;
    public final w.e0_2 backend;
    public final z7.f_2 stateFlow;

    public n0_2(a0.m0_2 state, n7.h_2 dispatchers, w.e0_2 backend, z7.f_2 stateFlow) {
        this.state = state;
        this.dispatchers = dispatchers;
        this.backend = backend;
        this.stateFlow = stateFlow;
    }
}
