// Stand-in for the Flutter embedding's MethodChannel (i7.q_2): decodes calls arriving on its name and hands them to the handler.
package i7;

import h7.k_2;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.MethodCodec;

import results.PendingResult;

public final class q_2 {
    public final BinaryMessenger messenger;
    public final String name;
    public final MethodCodec codec;

    public q_2(BinaryMessenger messenger, String name, MethodCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    // setMethodCallHandler; null removes the handler
    public void b(o_2 handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) -> {
            k_2 result = new k_2(codec, reply);
            try {
                handler.onMethodCall(codec.decodeMethodCall(message), result);
            } catch (RuntimeException e) {
                result.error("error", e.getMessage(), null);
            }
        });
    }

    // A call to the Dart side; its answer (if a callback is given) comes back as success, error or
    // notImplemented.
    public void invokeMethod(String method, Object arguments, PendingResult callback) {
        messenger.send(name, codec.encodeMethodCall(new n_2(method, arguments)), reply -> {
            if (callback == null) {
                return;
            }
            if (reply == null) {
                callback.notImplemented();
                return;
            }
            try {
                callback.success(codec.decodeEnvelope(reply));
            } catch (FlutterException e) {
                callback.error(e.code, e.getMessage(), e.details);
            }
        });
    }
}
