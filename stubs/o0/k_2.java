// Stand-in for CameraX ListFuture (its completer).
package o0;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class k_2 {
    public CallbackToFutureAdapter.Completer v;
}
