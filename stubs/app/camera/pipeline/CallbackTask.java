// Stand-in for a media3 listener lambda (kind, target).
package app.camera.pipeline;

public class CallbackTask implements Runnable {
    public final int kind;
    public final Object target;

    public CallbackTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
