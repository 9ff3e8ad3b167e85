// Stand-in for media3 RtspClient (s user agent, D authentication, z user info, A session id, v pending requests, y message channel; a reports an error; q session listener, x uri, E state, F described, H paused, I pending seek us, h starts playback at a position).
package app.camera.factory;

import android.net.Uri;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class q_2 {
    public String s;
    public Auth D;
    public Object z;
    public String A;
    public final SparseArray<Object> v = new SparseArray<>();
    public final Channel y = new Channel();
    public final List<Exception> errors = new ArrayList<>();
    public b3.t_2 q;
    public Uri x;
    public int E = -1;
    public boolean F;
    public boolean H;
    public long I = -9223372036854775807L;
    public long startPositionMs = -1;

    public void h(long startPositionMs) {
        this.startPositionMs = startPositionMs;
    }

    public static void a(q_2 client, Exception error) {
        client.errors.add(error);
    }

    /** RtspAuthenticationInfo: c gives the Authorization value. */
    public interface Auth {
        String c(Object userInfo, Uri uri, int method) throws i2.i0_2;
    }

    /** RtspMessageChannel: b sends the lines of a message. */
    public static final class Channel {
        public final List<List<Object>> sent = new ArrayList<>();

        public void b(u5.a1_2 lines) {
            sent.add(lines);
        }
    }
}
