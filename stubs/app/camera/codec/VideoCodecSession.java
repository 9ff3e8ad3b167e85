// Stand-in for CameraX's EncoderImpl, with the members the input-buffer callbacks use.
package app.camera.codec;

import java.util.concurrent.Executor;

public class VideoCodecSession {
    public TimeProvider timeProvider;
    public Executor executor;
    public int lastErrorCode = -1;

    public void reportError(int code, String message, Throwable cause) {
        lastErrorCode = code;
    }
}
