// Stand-in for media3 SubtitleExtractor sample (a time, b encoded cues).
package k4;

public final class g_2 {
    public final long a;
    public final byte[] b;

    public g_2(long timeUs, byte[] data) {
        this.a = timeUs;
        this.b = data;
    }
}
