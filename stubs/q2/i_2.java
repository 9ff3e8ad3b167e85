// Stand-in for media3 MediaMetricsListener (session tracker c, pending formats p, q, r).
package q2;

public class i_2 implements b_2 {
    public app.media.PeriodIdTracker c;
    public Object p;
    public Object q;
    public Object r;
    public Object lastEvents;

    public void k(i2.o0_2 player, i7.a_2 events) {
        lastEvents = events;
    }
}
