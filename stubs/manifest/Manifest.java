// Stand-in for media3's SsManifest: the SmoothStreaming manifest's top-level values and stream indexes.
package manifest;

import java.util.List;

public class Manifest {
    public final int majorVersion;
    public final int minorVersion;
    public final long timescale;
    public final long duration;
    public final boolean isLive;
    public final List<StreamElement> streamElements;

    public Manifest(int majorVersion, int minorVersion, long timescale, long duration, boolean isLive, List<StreamElement> streamElements) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.timescale = timescale;
        this.duration = duration;
        this.isLive = isLive;
        this.streamElements = streamElements;
    }

    /** One StreamIndex: its type, name and the start times of its chunks. */
    public static class StreamElement {
        public final String type;
        public final String name;
        public final int qualityLevels;
        public final List<Long> chunkStartTimes;

        public StreamElement(String type, String name, int qualityLevels, List<Long> chunkStartTimes) {
            this.type = type;
            this.name = name;
            this.qualityLevels = qualityLevels;
            this.chunkStartTimes = chunkStartTimes;
        }
    }
}
