// Stand-in for androidx.concurrent CallbackToFutureAdapter.SafeFuture (b fails it).
package n1;

public class l_2 extends h_2 {
    public final i_2 completer;

    public l_2(i_2 completer) {
        this.completer = completer;
    }

    public boolean b(Throwable error) {
        return setException(error);
    }
}
