// Stand-in for CameraX's Futures helpers, over java.util.concurrent.CompletableFuture.
package futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;

public final class FutureUtils {
    private FutureUtils() {}

    public static Object wrap(Object future) {
        return future;
    }

    public static void addCallback(Object future, ResultCallback callback, Executor executor) {
        ((CompletableFuture<?>) future).whenCompleteAsync((value, error) -> {
            if (error == null) {
                callback.onSuccess(value);
            } else {
                callback.onFailure(error instanceof CompletionException && error.getCause() != null ? error.getCause() : error);
            }
        }, executor);
    }
}
