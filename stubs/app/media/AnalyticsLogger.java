// Stand-in for media3 DefaultAnalyticsCollector (period queue, player).
package app.media;

public class AnalyticsLogger {
    public app.state.Holder queue;
    public app.player.api.PlayerHandle player;

    public mediacommon.EventListeners listeners = new mediacommon.EventListeners();
    public int lastEvent;

    public Object eventTime() {
        return null;
    }

    public void send(Object eventTime, int eventFlag, AnalyticsEvent event) {
        lastEvent = eventFlag;
    }
}
