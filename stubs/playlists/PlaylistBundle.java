// Stand-in for media3 DefaultHlsPlaylistTracker.MediaPlaylistBundle (refresh, load).
package playlists;

import android.net.Uri;

public class PlaylistBundle {
    public boolean loadPending;
    public Uri loadedUri;
    public boolean refreshed;

    /**
     * Only flags the call; nothing loads.
     */
    public void refresh(boolean allowDeltaUpdate) {
        refreshed = true;
    }

    public void load(Uri uri) {
        loadedUri = uri;
    }
}
