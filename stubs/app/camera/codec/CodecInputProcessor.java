// Stand-in for CameraX EncoderImpl.ByteBufferInput (its encoder; released once the codec is reset).
package app.camera.codec;

public class CodecInputProcessor {
    public VideoCodecSession encoder;
    public boolean released;
}
