// Stand-in for CameraX Futures (immediate future of a value; addCallback; nonCancellationPropagating).
package o0;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.Executor;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.concurrent.futures.AbstractResolvableFuture;

public final class g_2 {
    private g_2() {
    }

    public static ListenableFuture<Object> d(Object value) {
        return new i_2(value);
    }

    /** addCallback: b gets the value, a the failure. */
    public static void a(ListenableFuture<Object> future, c_2 callback, Executor executor) {
        Futures.addCallback(future, new FutureCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.b(result);
            }

            @Override
            public void onFailure(Throwable t) {
                callback.a(t);
            }
        }, executor);
    }

    /** nonCancellationPropagating: a future with the same outcome that does not cancel the source. */
    public static ListenableFuture<Object> e(ListenableFuture<Object> future) {
        AbstractResolvableFuture result = new AbstractResolvableFuture();
        Futures.addCallback(future, new FutureCallback<Object>() {
            @Override
            public void onSuccess(Object value) {
                result.set(value);
            }

            @Override
            public void onFailure(Throwable t) {
                result.setException(t);
            }
        }, MoreExecutors.directExecutor());
        return result;
    }
}
