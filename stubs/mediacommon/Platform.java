// Stand-in for media3 Util.DEVICE_DEBUG_INFO.
package mediacommon;

import android.os.Build;

public final class Platform {
    public static final String DEVICE_INFO = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    private Platform() {
    }
}
