// Stand-in for media3 DefaultPlaybackSessionManager (session id of a period).
package q2;

public class g_2 {
    public String c(i2.t0_2 timeline, f3.d0_2 periodId) {
        return String.valueOf(periodId);
    }
}
