// Stand-in for media3 AnalyticsListener event lambda (kind).
package app.media;

public class AnalyticsEvent {
    public final int kind;

    public AnalyticsEvent(int kind) {
        this.kind = kind;
    }
}
