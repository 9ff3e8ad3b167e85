// Stand-in for media3's MediaCodecUtil, as far as its ScoreProvider (scores a codec).
package androidx.media3.exoplayer.mediacodec;

public final class MediaCodecUtil {
    private MediaCodecUtil() {
    }

    public interface ScoreProvider<T> {
        int getScore(T t);
    }
}
