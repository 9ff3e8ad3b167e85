// Stand-in for media3's SeekMap.Unseekable.
package extract;

public class UnseekableMap {
    public final long durationUs;

    public UnseekableMap(long durationUs) {
        this.durationUs = durationUs;
    }
}
