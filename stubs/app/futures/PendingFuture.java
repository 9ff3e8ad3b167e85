// Stand-in for androidx.concurrent CallbackToFutureAdapter.SafeFuture.
package app.futures;

public class PendingFuture extends n1.h_2 implements app.concurrent.ListenableResult {
    public final FutureCompleter completer;

    public PendingFuture(FutureCompleter completer) {
        this.completer = completer;
    }

    public boolean fail(Throwable error) {
        return setException(error);
    }
}
