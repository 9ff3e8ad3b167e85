// Stand-in for the Flutter embedding's EventChannel: "listen" and "cancel" calls from the Dart side start and stop the stream.
package io.flutter.plugin.common;

import i7.h_2;
import i7.i_2;
import i7.n_2;
import i7.x_2;

public final class EventChannel {
    public final BinaryMessenger messenger;
    public final String name;
    public final MethodCodec codec;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
        this.codec = x_2.b;
    }

    public void setStreamHandler(i_2 handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) -> {
            n_2 call = codec.decodeMethodCall(message);
            if (call.a.equals("listen")) {
                handler.M(new h_2() {
                    @Override
                    public void b(Object event) {
                        messenger.send(name, codec.encodeSuccessEnvelope(event), null);
                    }

                    @Override
                    public void fail(String errorCode, String errorMessage, Object errorDetails) {
                        messenger.send(name, codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails), null);
                    }
                });
                reply.reply(codec.encodeSuccessEnvelope(null));
            } else if (call.a.equals("cancel")) {
                handler.onCancel();
                reply.reply(codec.encodeSuccessEnvelope(null));
            } else {
                reply.reply(null);
            }
        });
    }
}
