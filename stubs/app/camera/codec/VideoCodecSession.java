// Stand-in for CameraX's EncoderImpl, with the members the input-buffer callbacks use (also h1.x_2 of the merged files; o takes an input time).
package app.camera.codec;

import java.util.concurrent.Executor;

public class VideoCodecSession {
    public TimeProvider timeProvider;
    public Executor executor;
    public int lastErrorCode = -1;

    public Long lastTimeUs;

    public Object o(Long timeUs) {
        lastTimeUs = timeUs;
        return null;
    }

    public void reportError(int code, String message, Throwable cause) {
        lastErrorCode = code;
    }
}
