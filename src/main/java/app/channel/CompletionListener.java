/*
 * Completion callback that stops playback on its target according to kind. Kind 0 casts the target
 * to the main activity and calls stopPlayback; any other kind casts it to a PlaybackController and
 * calls stopAudio. A mismatched target throws ClassCastException.
 */
package app.channel;

import android.media.MediaPlayer;

import de.bridebex.app.MainActivity;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final Object target;

    public CompletionListener(
            int kind,
            Object target
    ) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (kind) {
            case 0 -> {
                var activity = (MainActivity) target;
                activity.stopPlayback();
            }
            default -> {
                var controller = (PlaybackController) target;
                controller.stopAudio();
            }
        }
    }
}
