// Stand-in for media3 HLS playlist load request (its uri).
package streaming;

import android.net.Uri;

public class PlaylistRequest {
    public Uri uri;
}
