// Stand-in for the Flutter embedding's reply to an incoming method call (h7.k_2): encodes the answer and hands it to the messenger's reply.
package h7;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCodec;

import java.util.concurrent.atomic.AtomicBoolean;

import results.PendingResult;

public final class k_2 implements PendingResult {
    private final MethodCodec codec;
    private final BinaryMessenger.BinaryReply reply;
    private final AtomicBoolean done = new AtomicBoolean();

    public k_2(MethodCodec codec, BinaryMessenger.BinaryReply reply) {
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
