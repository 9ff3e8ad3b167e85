// Stand-in for CameraX EncoderImpl callback lambda (kind).
package app.camera.codec;

public class EncoderCallbackTask implements Runnable {
    public final EncoderCallback callback;
    public final int kind;

    public EncoderCallbackTask(EncoderCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    /**
     * Does nothing, whereas CameraX's lambda calls the callback.
     */
    @Override
    public void run() {
    }
}
