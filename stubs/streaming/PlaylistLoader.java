// Stand-in for media3 HLS playlist tracker's loader (its callbacks ref).
package streaming;

import refs.CallbackRef;

public class PlaylistLoader {
    public CallbackRef callbacks;
}
