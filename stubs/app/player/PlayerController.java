// Stand-in for media3 ExoPlayerImpl's analytics hook.
package app.player;

public class PlayerController {
    public app.media.AnalyticsLogger analytics;
}
