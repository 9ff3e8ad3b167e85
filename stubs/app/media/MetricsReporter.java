// Stand-in for media3 MediaMetricsListener: remembers the id of the period that became current.
package app.media;

public class MetricsReporter {
    public String activePeriodId;

    public void onPeriodChanged(EventTime eventTime, String periodId) {
        this.activePeriodId = periodId;
    }
}
