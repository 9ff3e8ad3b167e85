// Stand-in for media3 ExoPlayerImpl (its timeline).
package app.player;

public class PlayerImpl implements app.player.api.PlayerHandle {
    public Object timeline;

    public Object getTimeline() {
        return timeline;
    }
}
