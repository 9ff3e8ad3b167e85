// Stand-in for a media3 analytics listener event (kind-merged lambda; the kind picks the listener call).
package app.media;

public class AnalyticsEvent {
    public final int kind;

    public AnalyticsEvent(int kind) {
        this.kind = kind;
    }
}
