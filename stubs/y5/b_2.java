// Stand-in for media3 audio-timing and seek answers (positions and latencies in microseconds).
package y5;

public interface b_2 {
    long c(long latencyUs);

    long y(long clockOffsetMs);

    long f(long newOutputPositionUs, long oldOutputPositionUs);

    long v();

    long o(long newOutputPositionUs, long positionUs);

    long d(long audioTrackPositionUs, long systemTimeUs);

    long k(long targetPositionUs, long trackOutputStartPositionUs);

    long A(long playoutPositionUs, long outputPlayingPositionUs);
}
