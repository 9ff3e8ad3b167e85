// Stand-in for a media worker step.
package media;

public class MediaWorker {
    public int steps;

    public void step() {
        steps++;
    }
}
