// Stand-in for media3 AnalyticsListener.
package q2;

public interface b_2 {
}
