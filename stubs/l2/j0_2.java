// Stand-in for media3 Util (b: the empty byte array; q: a handler on the current or main looper; M: ms to us; Z: us to ms).
package l2;

import android.os.Handler;
import android.os.Looper;

public final class j0_2 {
    public static final byte[] b = new byte[0];

    public static Object q(Object callback) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        return new Handler(looper, (Handler.Callback) callback);
    }

    public static long M(long timeMs) {
        return timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }

    public static long Z(long timeUs) {
        return timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }
}
