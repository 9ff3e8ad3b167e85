// Stand-in for media3 ExoPlayerImpl's listener glue (its player).
package core;

import playback.PlayerImpl;

public class PlayerCallbacks {
    public PlayerImpl player;
}
