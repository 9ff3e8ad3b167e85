// Stand-in for media3 MediaCodecInfo (name b; format and codec support checks).
package y2;

import android.content.Context;

public class q_2 {
    public String b;
    public boolean supported;

    public boolean c(Context context, i2.p_2 format, boolean secure) {
        return supported;
    }

    public boolean d(i2.p_2 format) {
        return supported;
    }
}
