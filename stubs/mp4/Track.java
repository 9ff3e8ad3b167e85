// Stand-in for a media3 MP4 muxer track (its id, format and the samples written to it).
package mp4;

import formats.MediaFormatInfo;

import java.util.ArrayList;
import java.util.List;

public class Track {
    public final int id;
    public final MediaFormatInfo format;
    public final List<Sample> samples = new ArrayList<>();

    public Track(int id, MediaFormatInfo format) {
        this.id = id;
        this.format = format;
    }

    /** One written sample: its bytes, presentation time and buffer flags. */
    public static final class Sample {
        public final byte[] data;
        public final long presentationTimeUs;
        public final int flags;

        public Sample(byte[] data, long presentationTimeUs, int flags) {
            this.data = data;
            this.presentationTimeUs = presentationTimeUs;
            this.flags = flags;
        }
    }
}
