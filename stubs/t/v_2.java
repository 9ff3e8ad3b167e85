// Stands in for an R8 static holder: a checkState with message (g), CameraX's direct (n) and main-thread (t, a scheduled executor) executors.
package t;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class v_2 {
    private v_2() {
    }

    public static void g(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static n0.b_2 n() {
        return n0.b_2.a;
    }

    public static ScheduledExecutorService t() {
        return MainThreadScheduler.INSTANCE;
    }

    /** Runs tasks on the main looper, delayed ones through Handler.postDelayed. */
    private static final class MainThreadScheduler extends AbstractExecutorService implements ScheduledExecutorService {
        static final MainThreadScheduler INSTANCE = new MainThreadScheduler();

        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // CameraX throws RejectedExecutionException when the post fails, but this stub ignores
            // what post returns.
            handler.post(command);
        }

        @Override
        public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
            return schedule(Executors.callable(command), delay, unit);
        }

        @Override
        public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
            long runAt = SystemClock.uptimeMillis() + unit.toMillis(delay);
            class Task extends FutureTask<V> implements ScheduledFuture<V> {
                Task() {
                    super(callable);
                }

                @Override
                public long getDelay(TimeUnit target) {
                    return target.convert(runAt - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
                }

                @Override
                public int compareTo(Delayed other) {
                    return Long.compare(getDelay(TimeUnit.MILLISECONDS), other.getDelay(TimeUnit.MILLISECONDS));
                }

                @Override
                public boolean cancel(boolean mayInterruptIfRunning) {
                    handler.removeCallbacks(this);
                    return super.cancel(mayInterruptIfRunning);
                }
            }
            Task task = new Task();
            handler.postAtTime(task, runAt);
            return task;
        }

        @Override
        public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
            throw new UnsupportedOperationException();
        }

        @Override
        public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
            throw new UnsupportedOperationException();
        }

        /**
         * Shutdown does nothing here, but CameraX's main-thread executor throws
         * UnsupportedOperationException because it cannot be shut down.
         */
        @Override
        public void shutdown() {}

        /**
         * This returns an empty list, but CameraX throws UnsupportedOperationException here.
         */
        @Override
        public List<Runnable> shutdownNow() {
            return Collections.emptyList();
        }

        @Override
        public boolean isShutdown() {
            return false;
        }

        @Override
        public boolean isTerminated() {
            return false;
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) {
            return false;
        }
    }
}
