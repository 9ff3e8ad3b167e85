// Stand-in for media3's shared background executor (BackgroundExecutor).
package media;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Lazily creates one shared single-thread daemon executor.
 */
public final class BackgroundExecutor {
    private static Executor executor;

    public static synchronized Executor get() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "BackgroundExecutor");
                thread.setDaemon(true);
                return thread;
            });
        }
        return executor;
    }
}
