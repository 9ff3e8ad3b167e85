// Stand-in for CameraX's EncoderImpl input-buffer callback (l: the encoder).
package h1;

import app.camera.codec.VideoCodecSession;

public class v_2 {
    public final VideoCodecSession l;

    public v_2(VideoCodecSession encoder) {
        this.l = encoder;
    }
}
