// Stand-in for media3 MediaMetricsListener: remembers the id of the period that became current.
package app.media;

public class MetricsReporter {
    public String activePeriodId;
    public Object lastEvent;

    /**
     * Stores only the last event, where media3 reports it to the platform PlaybackSession.
     */
    public static void reportTrackChange(MetricsReporter reporter, android.media.metrics.TrackChangeEvent event) {
        reporter.lastEvent = event;
    }

    public static void reportNetworkEvent(MetricsReporter reporter, android.media.metrics.NetworkEvent event) {
        reporter.lastEvent = event;
    }

    public static void reportPlaybackError(MetricsReporter reporter, android.media.metrics.PlaybackErrorEvent event) {
        reporter.lastEvent = event;
    }

    public static void reportPlaybackMetrics(MetricsReporter reporter, android.media.metrics.PlaybackMetrics metrics) {
        reporter.lastEvent = metrics;
    }

    public static void reportPlaybackState(MetricsReporter reporter, android.media.metrics.PlaybackStateEvent event) {
        reporter.lastEvent = event;
    }

    public void onPeriodChanged(EventTime eventTime, String periodId) {
        this.activePeriodId = periodId;
    }
}
