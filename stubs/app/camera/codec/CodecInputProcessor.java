// Stand-in for CameraX EncoderImpl.ByteBufferInput (its encoder).
package app.camera.codec;

public class CodecInputProcessor {
    public VideoCodecSession encoder;
}
