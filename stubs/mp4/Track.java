// Stand-in for a media3 MP4 muxer track (its id and format).
package mp4;

import formats.MediaFormatInfo;

public class Track {
    public final int id;
    public final MediaFormatInfo format;

    public Track(int id, MediaFormatInfo format) {
        this.id = id;
        this.format = format;
    }
}
