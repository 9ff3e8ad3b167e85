// Stand-in for a camera-pipe controller that o stops.
package jobs;

public class k2_2 {
    public boolean stopped;

    public void o() {
        stopped = true;
    }
}
