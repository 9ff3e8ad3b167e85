// Stand-in for media3 DefaultAnalyticsCollector (period queue, player; send records each event with its time).
package app.media;

public class AnalyticsLogger {
    public app.state.Holder queue;
    public app.player.api.PlayerHandle player;
    public mediacommon.EventListeners listeners = new mediacommon.EventListeners();
    public final java.util.List<Object[]> sentEvents = new java.util.ArrayList<>();

    // The event time of the period now playing.
    public Object eventTime() {
        return queue == null ? null : queue.playingId;
    }

    public void send(Object eventTime, int eventId, AnalyticsEvent event) {
        sentEvents.add(new Object[]{eventTime, eventId, event});
    }
}
