// Stand-in for media3 Util's device description.
package mediacommon;

import android.os.Build;

public class Platform {
    public static final String DEVICE_INFO = Build.DEVICE + ", " + Build.MODEL;
}
