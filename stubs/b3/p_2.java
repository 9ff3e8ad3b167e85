// Stand-in for media3 MediaMetricsListener.PendingFormatUpdate (format, selection reason, session id).
package b3;

public class p_2 {
    public final Object format;
    public final int reason;
    public final String sessionId;

    public p_2(Object format, int reason, String sessionId) {
        this.format = format;
        this.reason = reason;
        this.sessionId = sessionId;
    }
}
