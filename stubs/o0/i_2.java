// Stand-in for CameraX ImmediateFuture: s is the future already completed with null.
package o0;

import androidx.concurrent.futures.AbstractResolvableFuture;

public class i_2 extends AbstractResolvableFuture {
    public static final i_2 s = new i_2(null);

    public i_2(Object value) {
        set(value);
    }

    public i_2(int kind, Throwable error) {
        setException(error);
    }
}
