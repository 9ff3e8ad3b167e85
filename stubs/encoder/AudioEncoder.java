// Stand-in for the record plugin's audio encoder.
package encoder;

public class AudioEncoder {
    public boolean started;

    public void start() {
        started = true;
    }

    public void encode(byte[] pcm) {
    }
}
