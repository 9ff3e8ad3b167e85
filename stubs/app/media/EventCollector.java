// Stand-in for media3 DefaultAnalyticsCollector (period tracker, event time, send).
package app.media;

public class EventCollector {
    public Tracker periodTracker;

    public static class Tracker {
        public Object currentPeriodId;
    }

    public Object createEventTime(source.MediaPeriodId periodId) {
        return periodId;
    }

    public void sendEvent(Object eventTime, int eventFlag, EventAction action) {
    }
}
