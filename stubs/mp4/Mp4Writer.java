// Stand-in for the media3 MP4 muxer's writer: metadata entries, the track list and the next track id.
package mp4;

import metadata.MetadataEntry;

import java.util.ArrayList;
import java.util.List;

public class Mp4Writer {
    public final List metadata = new ArrayList();
    public final TrackList tracks = new TrackList();
    public final List addedTracks = new ArrayList();
    public int nextTrackId;

    public void addMetadata(MetadataEntry entry) {
        metadata.add(entry);
    }
}
