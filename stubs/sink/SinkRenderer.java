// Stand-in for media3 audio renderer (reset request).
package sink;

public class SinkRenderer {
    public boolean resetRequested;
}
