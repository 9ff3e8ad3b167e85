// Stand-in for a flush scheduler (running, pending, start).
package scheduling;

public class FlushScheduler {
    public boolean running;
    public boolean pending;
    public int starts;

    public void start() {
        starts++;
    }
}
