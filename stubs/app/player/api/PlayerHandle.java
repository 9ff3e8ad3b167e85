// Stand-in for media3 Player.
package app.player.api;

public interface PlayerHandle {
}
