// Stand-in for media3 ExoPlaybackException.
package playback;

public class PlaybackError extends Exception {
}
