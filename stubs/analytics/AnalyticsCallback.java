// Stand-in for media3 ListenerSet.Event lambda (kind).
package analytics;

public class AnalyticsCallback {
    public final int kind;

    public AnalyticsCallback(int kind) {
        this.kind = kind;
    }
}
