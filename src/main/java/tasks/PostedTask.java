package tasks;

import android.content.Context;
import android.media.AudioManager;

import audio.processor.PlatformHelpers;
import media.BlockingSignal;

public final class PostedTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PostedTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14:
                // PlatformHelpers.getAudioManager holds the PlatformHelpers.class lock while it waits
                // for this task, so the field is written without that lock.
                PlatformHelpers.audioManager = (AudioManager) ((Context) first).getSystemService(Context.AUDIO_SERVICE);
                ((BlockingSignal) second).open();
                break;
        }
    }
}
