// Stand-in for the record plugin's audio encoder.
package encoder;

public class AudioEncoder {
    public boolean started;

    public void start() {
        started = true;
    }

    public void encode(byte[] pcm) {
    }

    /** The record plugin's encoder for a recording config, with the format it encodes to. */
    public static lang.ValuePair createEncoder(Object config, capture.AudioCapture capture) {
        return new lang.ValuePair(new AudioEncoder(), new android.media.MediaFormat());
    }
}
