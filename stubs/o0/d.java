// Stand-in for CameraX FutureChain (its completer).
package o0;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class d {
    public CallbackToFutureAdapter.Completer r;
}
