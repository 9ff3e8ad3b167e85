// Stand-in for an R8 static holder: CameraX's audio sample-rate resolution (m: the capture rate, and the encode rate scaled by the capture-to-encode ratio when one is given); kotlinx Channel(capacity, overflow) (a).
package m0;

import android.util.Rational;

public final class p_2 {
    private p_2() {}

    public static g1.b_2 m(int sampleRate, int channelCount, Rational captureToEncodeRatio) {
        if (captureToEncodeRatio == null) {
            return new g1.b_2(sampleRate, sampleRate);
        }
        int encodeRate = (int) (sampleRate * captureToEncodeRatio.getDenominator() / (long) captureToEncodeRatio.getNumerator());
        return new g1.b_2(sampleRate, encodeRate);
    }

    /** Channel(capacity, onBufferOverflow, onUndeliveredElement); mask is Kotlin's default-argument mask. */
    @SuppressWarnings("unchecked")
    public static kotlinx.coroutines.channels.Channel<Object> a(int capacity, kotlinx.coroutines.channels.BufferOverflow overflow,
            kotlin.jvm.functions.Function1<Object, kotlin.Unit> onUndeliveredElement, int mask) {
        return kotlinx.coroutines.channels.ChannelKt.Channel(capacity, overflow, onUndeliveredElement);
    }
}
