// Stand-in for an R8 static holder: CameraX's audio sample-rate resolution (m: the capture rate, and the encode rate scaled by the capture-to-encode ratio when one is given).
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
}
