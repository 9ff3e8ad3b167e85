// Stand-in for the media3 MP4 muxer's list of tracks.
package mp4;

import java.util.ArrayList;

public class TrackList {
    public final ArrayList entries = new ArrayList();
}
