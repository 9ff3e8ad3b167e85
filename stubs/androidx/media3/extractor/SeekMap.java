// Stand-in for media3's SeekMap (seekable, seek points).
package androidx.media3.extractor;

public interface SeekMap {
    boolean isSeekable();

    SeekPoints getSeekPoints(long timeUs);

    class SeekPoints {
    }
}
