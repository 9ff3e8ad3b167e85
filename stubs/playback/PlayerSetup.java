// Stand-in for media3 ExoPlayerImpl setup (context, thread guard).
package playback;

import android.content.Context;

public class PlayerSetup {
    public Context context;
    public common.ThreadGuard threadGuard;
}
