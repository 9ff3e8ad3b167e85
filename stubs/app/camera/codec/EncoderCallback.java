// Stand-in for CameraX EncoderCallback.
package app.camera.codec;

public interface EncoderCallback {
    void onEncodeError(EncodeError error);
}
