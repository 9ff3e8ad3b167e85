// Stand-in for the Flutter embedding's MethodCodec (io.flutter.plugin.common.MethodCodec).
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface MethodCodec {
    ByteBuffer encodeMethodCall(i7.n_2 methodCall);

    i7.n_2 decodeMethodCall(ByteBuffer methodCall);

    ByteBuffer encodeSuccessEnvelope(Object result);

    ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails);

    // The result of a success envelope; an error envelope throws FlutterException.
    Object decodeEnvelope(ByteBuffer envelope);
}
