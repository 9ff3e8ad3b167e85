// Stand-in for the Flutter embedding's platform, platform-views, process-text and text-input method handlers (kinds 3, 4/5, 6, 14); the host behind them is not here, so each call is answered not implemented.
package h7;

import i7.n_2;
import i7.o_2;
import results.PendingResult;

public class c_2 implements o_2 {
    public final int kind;
    public final Object owner;

    public c_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onMethodCall(n_2 call, PendingResult result) {
        result.notImplemented();
    }
}
