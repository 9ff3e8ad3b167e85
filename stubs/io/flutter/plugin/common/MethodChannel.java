// Stand-in for the Flutter embedding's MethodChannel: decodes calls arriving on its name and hands them to the handler.
package io.flutter.plugin.common;

import java.util.concurrent.atomic.AtomicBoolean;

public class MethodChannel {
    public final BinaryMessenger messenger;
    public final String name;
    public final MethodCodec codec;

    public MethodChannel(BinaryMessenger messenger, String name, MethodCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    // null removes the handler
    public void setMethodCallHandler(MethodCallHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) -> {
            Result result = new IncomingResult(codec, reply);
            try {
                handler.onMethodCall(codec.decodeMethodCall(message), result);
            } catch (RuntimeException e) {
                result.error("error", e.getMessage(), null);
            }
        });
    }

    // A call to the Dart side; its answer (if a callback is given) comes back as success, error or
    // notImplemented.
    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.send(name, codec.encodeMethodCall(new MethodCall(method, arguments)), reply -> {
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

    // The reply to one method call.
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    // The reply to an incoming call: encodes the first answer and hands it to the messenger's reply.
    private static final class IncomingResult implements Result {
        private final MethodCodec codec;
        private final BinaryMessenger.BinaryReply reply;
        private final AtomicBoolean done = new AtomicBoolean();

        IncomingResult(MethodCodec codec, BinaryMessenger.BinaryReply reply) {
            this.codec = codec;
            this.reply = reply;
        }

        @Override
        public void success(Object result) {
            if (done.compareAndSet(false, true)) {
                reply.reply(codec.encodeSuccessEnvelope(result));
            }
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            if (done.compareAndSet(false, true)) {
                reply.reply(codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
            }
        }

        @Override
        public void notImplemented() {
            if (done.compareAndSet(false, true)) {
                reply.reply(null);
            }
        }
    }
}
