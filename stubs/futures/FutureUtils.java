// Stand-in for CameraX's Futures helpers, handing on to Guava's Futures.
package futures;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

public final class FutureUtils {
    private FutureUtils() {}

    public static ListenableFuture wrap(Object future) {
        return Futures.nonCancellationPropagating((ListenableFuture) future);
    }

    public static void addCallback(Object future, ResultCallback callback, Executor executor) {
        Futures.addCallback((ListenableFuture) future, callback, executor);
    }
}
