// Stand-in for media3 AudioBecomingNoisyManager receiver (manager, listener).
package audio.processor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NoisyReceiver extends BroadcastReceiver {
    public Manager manager = new Manager();
    public Listener listener;

    /**
     * Ignores broadcasts; media3 tells its listener when ACTION_AUDIO_BECOMING_NOISY arrives.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public static class Manager {
        public boolean registered;
    }

    public static class Listener {
        public Player player;
    }

    public static class Player {
        public int playState;
        public boolean playWhenReady;

        public void setPlayState(int reason, boolean playWhenReady) {
            this.playState = reason;
            this.playWhenReady = playWhenReady;
        }
    }
}
