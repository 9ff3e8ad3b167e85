// Stand-in for CameraX DisplayInfoManager (g.c gives the manager of a context).
package camerax;

import android.content.Context;

public class d1_2 {
    public static final d1_2 g = new d1_2(null);
    public final Context context;

    public d1_2(Context context) {
        this.context = context;
    }

    public d1_2 c(Context context) {
        return new d1_2(context);
    }
}
