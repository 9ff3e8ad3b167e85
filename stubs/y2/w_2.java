// Stand-in for media3 MediaCodecUtil.ScoreProvider (b scores a codec).
package y2;

public interface w_2 {
    int b(Object codecInfo);
}
