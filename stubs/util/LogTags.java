// Stand-in for media3 Util statics: the log tag and microseconds to milliseconds.
package util;

public final class LogTags {
    public static final String TAG = "PlaybackSessionManager";
    public static final long TIME_UNSET = -9223372036854775807L;

    public static long toTime(long timeUs) {
        return timeUs == TIME_UNSET || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }
}
