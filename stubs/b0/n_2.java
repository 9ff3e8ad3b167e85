// Stand-in for camera-pipe FrameDistributor
package b0;

public class n_2 {
    public final a0.m0_2 state;
    public final b0.m_2 frameTracker;

    public n_2(a0.m0_2 state, b0.m_2 frameTracker) {
        this.state = state;
        this.frameTracker = frameTracker;
    }
}
