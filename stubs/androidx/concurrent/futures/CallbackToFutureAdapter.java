// Stand-in for androidx.concurrent's CallbackToFutureAdapter, with its Completer, Resolver and SafeFuture.
package androidx.concurrent.futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class CallbackToFutureAdapter {
    private CallbackToFutureAdapter() {
    }

    public static ListenableFuture<Object> getFuture(Resolver resolver) {
        Completer completer = new Completer();
        AbstractResolvableFuture future = new AbstractResolvableFuture();
        completer.future = future;
        completer.cancellationFuture = new ResolvableFuture();
        completer.tag = resolver.getClass();
        try {
            Object tag = resolver.attachCompleter(completer);
            if (tag != null) {
                completer.tag = tag;
            }
        } catch (Exception e) {
            future.setException(e);
        }
        // Returns a plain resolvable future, not a SafeFuture, so cancelling it leaves the
        // completer and its cancellation future untouched; in androidx, cancelling the returned
        // future tells the completer's cancellation listeners.
        return future;
    }

    public interface Resolver {
        Object attachCompleter(Completer completer) throws Exception;
    }

    /** Sets, fails or cancels its future once; the cancellation future is then set. */
    public static final class Completer {
        public Object tag;
        public AbstractResolvableFuture future;
        public ResolvableFuture cancellationFuture;

        public boolean set(Object value) {
            boolean done = future != null && future.set(value);
            if (done) {
                setCompletedNormally();
            }
            return done;
        }

        public boolean setCancelled() {
            boolean done = future != null && future.cancel(true);
            if (done) {
                setCompletedNormally();
            }
            return done;
        }

        public boolean setException(Throwable error) {
            boolean done = future != null && future.setException(error);
            if (done) {
                setCompletedNormally();
            }
            return done;
        }

        private void setCompletedNormally() {
            tag = null;
            future = null;
            if (cancellationFuture != null) {
                cancellationFuture.set(null);
                cancellationFuture = null;
            }
        }
    }

    public static class SafeFuture extends AbstractResolvableFuture {
        public final Completer completer;

        public SafeFuture(Completer completer) {
            this.completer = completer;
        }
    }
}
