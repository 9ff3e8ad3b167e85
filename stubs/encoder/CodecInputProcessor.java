// Stand-in for CameraX EncoderImpl input processing step.
package encoder;

public class CodecInputProcessor {
    public int processed;

    public void process() {
        processed++;
    }
}
