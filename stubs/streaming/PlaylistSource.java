// Stand-in for media3 DefaultHlsPlaylistTracker (its tracker with the playlist bundles).
package streaming;

public class PlaylistSource {
    public Tracker tracker;

    public static class Tracker {
        public final java.util.Map<Object, Object> bundles = new java.util.HashMap<>();
    }
}
