// Stand-in for androidx.concurrent CallbackToFutureAdapter.getFuture (s).
package z;

import com.google.common.util.concurrent.ListenableFuture;

public final class g_2 {
    private g_2() {
    }

    public static ListenableFuture<Object> s(n1.j_2 resolver) {
        n1.i_2 completer = new n1.i_2();
        n1.h_2 future = new n1.h_2();
        completer.b = future;
        completer.c = new n1.h_2();
        completer.a = resolver.getClass();
        try {
            Object tag = resolver.j(completer);
            if (tag != null) {
                completer.a = tag;
            }
        } catch (Exception e) {
            future.setException(e);
        }
        return future;
    }
}
