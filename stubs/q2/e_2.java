// Stand-in for media3 DefaultAnalyticsCollector (its event-time holder e).
package q2;

public class e_2 {
    public Object e;
}
