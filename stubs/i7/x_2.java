// Stand-in for the Flutter embedding's StandardMethodCodec (i7.x_2): calls and envelopes in the StandardMessageCodec form.
package i7;

import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.MethodCodec;
import io.flutter.plugin.common.StandardMessageCodec;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

public final class x_2 implements MethodCodec {
    public static final x_2 b = new x_2(StandardMessageCodec.INSTANCE);

    public final StandardMessageCodec a;

    public x_2(StandardMessageCodec messageCodec) {
        this.a = messageCodec;
    }

    @Override
    public ByteBuffer encodeMethodCall(n_2 methodCall) {
        return a.encodeMessage(Arrays.asList(methodCall.a, methodCall.b));
    }

    @Override
    public n_2 decodeMethodCall(ByteBuffer methodCall) {
        Object decoded = a.decodeMessage(methodCall);
        if (decoded instanceof List && ((List<?>) decoded).size() == 2 && ((List<?>) decoded).get(0) instanceof String) {
            List<?> call = (List<?>) decoded;
            return new n_2((String) call.get(0), call.get(1));
        }
        throw new IllegalArgumentException("Method call corrupted");
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return a.encodeMessage(Arrays.asList(0, result));
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
        return a.encodeMessage(Arrays.asList(1, errorCode, errorMessage, errorDetails));
    }

    @Override
    public Object decodeEnvelope(ByteBuffer envelope) {
        Object decoded = a.decodeMessage(envelope);
        if (decoded instanceof List) {
            List<?> list = (List<?>) decoded;
            if (list.size() == 2 && Integer.valueOf(0).equals(list.get(0))) {
                return list.get(1);
            }
            if (list.size() == 4 && Integer.valueOf(1).equals(list.get(0))) {
                throw new FlutterException((String) list.get(1), (String) list.get(2), list.get(3));
            }
        }
        throw new IllegalArgumentException("Envelope corrupted");
    }
}
