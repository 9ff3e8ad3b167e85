/*
 * Media-player error callback that stops playback on its target according to kind. Kind 0 stops
 * the main activity, and other kinds stop a PlaybackController. Both branches return true, which
 * marks the error as handled, so the player does not go on to call its completion listener.
 */
package app.channel;

import android.media.MediaPlayer;

import de.bridebex.app.MainActivity;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final int kind;
    public final Object target;

    public ErrorListener(
            int kind,
            Object target
    ) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        switch (kind) {
            case 0 -> {
                var activity = (MainActivity) target;
                activity.stopPlayback();
                return true;
            }
            default -> {
                var controller = (PlaybackController) target;
                controller.stopAudio();
                return true;
            }
        }
    }
}
