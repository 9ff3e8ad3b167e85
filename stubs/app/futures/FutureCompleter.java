// Stand-in for androidx.concurrent CallbackToFutureAdapter.Completer.
package app.futures;

public class FutureCompleter {
    public FutureState state;
    public PendingFuture future;
    public Object tag;

    public boolean set(Object value) {
        return future != null && future.set(value);
    }

    public boolean setException(Throwable error) {
        return future != null && future.fail(error);
    }
}
