// Stands in for kotlinx.coroutines.android.HandlerContext (kotlinx-coroutines-android is not on the class path).
package v8;

import android.os.Handler;

public final class d {
    public final Handler s;

    public d(Handler handler) {
        this.s = handler;
    }
}
