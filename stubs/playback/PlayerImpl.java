// Stand-in for media3 ExoPlayerImpl (its internal listeners and analytics collector).
package playback;

public class PlayerImpl {
    public Internal internal;

    public static class Internal {
        public Object listeners;
        public app.media.EventCollector collector;
    }
}
