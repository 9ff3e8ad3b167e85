// Stand-in for androidx.concurrent CallbackToFutureAdapter.SafeFuture (as app.futures.PendingFuture).
package concurrent;

public class ResultFuture extends app.futures.PendingFuture {
    public ResultFuture(ResultContext context) {
        super(context);
    }
}
