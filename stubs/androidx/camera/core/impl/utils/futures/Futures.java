// Stand-in for CameraX's Futures (immediateFuture, addCallback, nonCancellationPropagating), over Guava's.
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.AbstractResolvableFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.Executor;

/**
 * Unlike CameraX, immediateFuture here builds a new future even for null, and
 * nonCancellationPropagating always wraps the source, even one already done, which CameraX returns
 * as is.
 */
public final class Futures {
    private Futures() {
    }

    public static ListenableFuture<Object> immediateFuture(Object value) {
        return new ImmediateFuture.ImmediateSuccessfulFuture(value);
    }

    public static <V> void addCallback(ListenableFuture<V> future, FutureCallback<? super V> callback, Executor executor) {
        com.google.common.util.concurrent.Futures.addCallback(future, new com.google.common.util.concurrent.FutureCallback<V>() {
            @Override
            public void onSuccess(V result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(Throwable t) {
                callback.onFailure(t);
            }
        }, executor);
    }

    /** A future with the same outcome that does not cancel the source. */
    public static <V> ListenableFuture<V> nonCancellationPropagating(ListenableFuture<V> future) {
        AbstractResolvableFuture result = new AbstractResolvableFuture();
        addCallback(future, new FutureCallback<V>() {
            @Override
            public void onSuccess(V value) {
                result.set(value);
            }

            @Override
            public void onFailure(Throwable t) {
                result.setException(t);
            }
        }, MoreExecutors.directExecutor());
        @SuppressWarnings("unchecked")
        ListenableFuture<V> typed = (ListenableFuture<V>) (ListenableFuture<?>) result;
        return typed;
    }
}
