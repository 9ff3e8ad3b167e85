// Stand-in for media3's RtspMediaTrack.
package b3;

import android.net.Uri;

public class b0_2 {
    public final app.camera.factory.r_2 headers;
    public final c_2 description;
    public final Uri uri;

    public b0_2(app.camera.factory.r_2 headers, c_2 description, Uri uri) {
        this.headers = headers;
        this.description = description;
        // Stores the given URI as is; media3 instead resolves the track URI from the description's
        // control attribute.
        this.uri = uri;
    }
}
