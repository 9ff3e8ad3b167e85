// Stand-in for media3 DefaultAnalyticsCollector (period queue, player).
package app.media;

public class AnalyticsLogger {
    public app.state.Holder queue;
    public app.player.api.PlayerHandle player;
}
