// Stand-in for the Flutter embedding's platform, platform-views, process-text and text-input method handlers (kinds 3, 4/5, 6, 14); the host behind them is not here, so each call is answered not implemented.
package h7;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class c_2 implements MethodChannel.MethodCallHandler {
    public final int kind;
    public final Object owner;

    public c_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        result.notImplemented();
    }
}
