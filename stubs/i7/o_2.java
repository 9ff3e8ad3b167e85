// Stand-in for the Flutter embedding's MethodChannel.MethodCallHandler (i7.o_2).
package i7;

import results.PendingResult;

public interface o_2 {
    void onMethodCall(n_2 call, PendingResult result);
}
