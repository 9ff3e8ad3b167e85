// Stand-in for media3 AnalyticsListener.EventTime (the timeline, window and period an event belongs to).
package app.media;

import player.Timeline;
import source.MediaPeriodId;

public final class EventTime {
    public final Timeline timeline;
    public final int windowIndex;
    public final MediaPeriodId mediaPeriodId;

    public EventTime(Timeline timeline, int windowIndex, MediaPeriodId mediaPeriodId) {
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }
}
