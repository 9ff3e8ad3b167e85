// Stand-in for media3 AnalyticsListener.EventTime (timeline b, period id d).
package q2;

public class a_2 {
    public i2.t0_2 b;
    public f3.d0_2 d;
}
